/*
 * Handles two kinds of clicks, chosen by mode. Mode 0 is the convert button on the search screen:
 * it keeps the checked files from the activity's selectedItems, shows a progress dialog and
 * launches ConvertFilesTask on the IO dispatcher. Any other mode opens a bottom sheet for one file
 * in the home list, showing its name, its path and an icon chosen from its extension. That mode
 * also wires delete, share and open actions through DialogActionListener. The meaning of activity
 * and data depends on the mode, and they are cast to match it.
 */
package app.convert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galnetro.dapeng.easypdf.R;
import com.galnetro.dapeng.easypdf.activity.ActivitySearch;
import com.galnetro.dapeng.easypdf.data.DataFile;

import java.io.File;
import java.util.ArrayList;

import app.dialog.DialogActionListener;
import app.dialog.ProgressDialog;
import app.files.ui.FileAdapter;
import app.home.FragmentHolder;
import app.home.HomeFragment;
import androidx.lifecycle.LifecycleOwnerKt;
import app.common.DialogCloseListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SearchItemClickListener implements android.view.View.OnClickListener {
    public final int mode;
    /**
     * An ActivitySearch in mode 0 and a FileAdapter in any other mode.
     */
    public final Object activity;
    /**
     * An ExportResultListener in mode 0 and the File to show in any other mode.
     */
    public final Object data;

    public SearchItemClickListener(Object activity, int mode, Object data) {
        this.mode = mode;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.mode) {
        case 0:
            ActivitySearch activitySearch = (ActivitySearch) this.activity;
            ExportResultListener listener = (ExportResultListener) this.data;
            // selectedItems holds every listed file, since SearchResultsUpdater adds all results
            // to it, so the check flag decides which ones are converted.
            ArrayList results = activitySearch.selectedItems;
            if (results.isEmpty()){
                Toast.makeText(activitySearch, R.string.please_select_file, Toast.LENGTH_SHORT).show();
            }else{
            ArrayList checkedFiles = new ArrayList();
            // If the list has entries but none is checked, the same toast as for an empty list is
            // shown and nothing is launched.
            for (DataFile file : (ArrayList<DataFile>) results) {
                if (file.getCheck()) {
                    checkedFiles.add(file);
                }
            }
            if (checkedFiles.size()>0){
            // The progress dialog is created once and kept on the activity, so later clicks reuse
            // it and only show it if it is hidden.
            if (activitySearch.searchDialog == null) {
                activitySearch.searchDialog = new ProgressDialog(activitySearch, 6);
            }
            Dialog dialog = activitySearch.searchDialog;
            Intrinsics.checkNotNull(dialog);
            if (!dialog.isShowing()) {
                Dialog dialog2 = activitySearch.searchDialog;
                if (dialog2 != null) {
                    dialog2.show();
                }
            }
            // Only the checked subset is passed on, in list order; the task uses the activity's
            // fileType to choose between images, text and merge.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activitySearch), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ConvertFilesTask(activitySearch, checkedFiles, listener, null));
            }else{
                        Toast.makeText(activitySearch, R.string.please_select_file, Toast.LENGTH_SHORT).show();
                }
            }
            return;
            default:
            // Reaches the home fragment through the adapter's listener to get a context and the
            // holder the dialog actions use.
            FileAdapter adapter = (FileAdapter) this.activity;
            File file = (File) this.data;
            FragmentHolder holder = adapter.listener;
            HomeFragment fragment = holder.fragment;
            Context context = fragment.requireContext();
            FragmentHolder newHolder = new FragmentHolder(fragment);
            // A ProgressDialog is used here only as a plain dialog; its content is replaced by the
            // dialog_more layout below.
            Dialog dialog3 = new ProgressDialog(context);
            // The title bar is removed before the layout is set, which must happen before
            // setContentView.
            dialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog3.setContentView(R.layout.dialog_more);
            TextView cancel = (TextView) dialog3.findViewById(R.id.cancel);
            ImageView image = (ImageView) dialog3.findViewById(R.id.image);
            TextView name = (TextView) dialog3.findViewById(R.id.name);
            TextView path = (TextView) dialog3.findViewById(R.id.path);
            LinearLayout delete = (LinearLayout) dialog3.findViewById(R.id.delete);
            LinearLayout share = (LinearLayout) dialog3.findViewById(R.id.share);
            LinearLayout open = (LinearLayout) dialog3.findViewById(R.id.open);
            Window window = dialog3.getWindow();
            Intrinsics.checkNotNull(window);
            // The sheet is pinned to the bottom and fills the screen width.
            window.setGravity(Gravity.BOTTOM);
            Window window2 = dialog3.getWindow();
            Intrinsics.checkNotNull(window2);
            window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Window window3 = dialog3.getWindow();
            Intrinsics.checkNotNull(window3);
            WindowManager.LayoutParams attrib = window3.getAttributes();
            attrib.width = WindowManager.LayoutParams.MATCH_PARENT;
            Window window4 = dialog3.getWindow();
            Intrinsics.checkNotNull(window4);
            window4.setAttributes(attrib);
            Window window5 = dialog3.getWindow();
            Intrinsics.checkNotNull(window5);
            window5.getAttributes().windowAnimations = R.style.BottomDialog;
            String imagePath = file.getPath();
            Intrinsics.checkNotNullExpressionValue(imagePath, "getPath(...)");
            // The extension checks are case-sensitive, so a file named A.PNG skips the Glide
            // preview and falls through to the generic icon with Share hidden.
            if (imagePath.endsWith(".png")) {
                RequestManager with = Glide.with(context);
                String path2 = file.getPath();
                // The preview is center-cropped and drawn with a corner radius of 16 pixels.
                with.as(Drawable.class).load(path2).transform(new CenterCrop(), new RoundedCorners(16)).into(image);
            } else {
                String pdfFilePath = file.getPath();
                Intrinsics.checkNotNullExpressionValue(pdfFilePath, "getPath(...)");
                if (pdfFilePath.endsWith(".txt")) {
                    image.setImageResource(R.drawable.txt_to_pdf);
                } else {
                    String filePath = file.getPath();
                    Intrinsics.checkNotNullExpressionValue(filePath, "getPath(...)");
                    if (filePath.endsWith(".pdf")) {
                        image.setImageResource(R.mipmap.ic_launcher);
                    } else {
                        image.setImageResource(R.drawable.file);
                        Intrinsics.checkNotNull(share);
                        // Share is hidden only for files that are not .png, .txt or .pdf.
                        share.setVisibility(View.GONE);
                    }
                }
            }
            name.setText(file.getName());
            path.setText(file.getPath());
            // The three actions share one holder, file and dialog and differ only in the mode: 0
            // for delete, 1 for share and 2 for open.
            delete.setOnClickListener(new DialogActionListener(newHolder, file, dialog3, 0));
            share.setOnClickListener(new DialogActionListener(newHolder, file, dialog3, 1));
            open.setOnClickListener(new DialogActionListener(newHolder, file, dialog3, 2));
            cancel.setOnClickListener(new DialogCloseListener(11, dialog3));
            dialog3.show();
            return;
        }
    }
    
}
