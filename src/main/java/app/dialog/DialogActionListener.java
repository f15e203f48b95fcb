/*
 * Handles the buttons of file and password dialogs; action chooses which of four tasks a click
 * runs. For actions 0 to 2, target is a FragmentHolder, payload the chosen File and dialog a
 * ProgressDialog. For any other action, target is a Ref.ObjectRef holding the entered text,
 * payload a Context and dialog a ConfirmDialog. A mismatch between action and these types throws
 * ClassCastException in the casts. Every branch ends by dismissing its dialog, except when the
 * password is empty.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;


import app.password.PasswordCallback;

import com.galnetro.dapeng.easypdf.R;
import com.galnetro.dapeng.easypdf.activity.ActivityView;

import app.files.ui.FileAdapter;

import app.home.FragmentHolder;
import app.home.HomeFragment;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.password.ConfirmDialog;



public final class DialogActionListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object payload;
    public final Dialog dialog;

    public DialogActionListener(Object target, Object payload, Dialog dialog, int action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Dialog dialog = this.dialog;
        Object payload = this.payload;
        Object target = this.target;
        switch (action) {
            case 0:
                {
                    // delete the file and refresh the list
                    FragmentHolder holder = (FragmentHolder) target;
                    File file = (File) payload;
                    ProgressDialog progress = (ProgressDialog) dialog;
                    HomeFragment home = holder.fragment;
                    // The entry leaves the list before the file on disk is deleted. The adapter
                    // then receives that same list object and redraws it in full.
                    home.fileList.remove(file);
                    FileAdapter adapter = home.adapter;
                    ArrayList list = home.fileList;
                    // With no adapter yet, the list still shrinks and the file is still deleted;
                    // only the redraw is skipped.
                    if (adapter != null) {
                        Intrinsics.checkNotNullParameter(list, "list");
                        adapter.list = list;
                        adapter.notifyDataSetChanged();
                    }
                    file.delete();
                    // When the last file is gone, the placeholder is shown and the list is hidden.
                    if (list.isEmpty()) {
                        View emptyView = home.getBinding().nullFile;
                        Intrinsics.checkNotNullExpressionValue(emptyView, "nullFile");
                        emptyView.setVisibility(View.VISIBLE);
                        View listView = home.getBinding().view;
                        Intrinsics.checkNotNullExpressionValue(listView, "view");
                        listView.setVisibility(View.GONE);
                    }
                    progress.dismiss();
                    return;
                }
            case 1:
                {
                    // share the file through a content URI
                    FragmentHolder holder = (FragmentHolder) target;
                    File file = (File) payload;
                    ProgressDialog progress = (ProgressDialog) dialog;
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    String path = file.getPath();
                    Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                    String mimeType;
                    // The MIME type comes from the path suffix, checked case-sensitively: a.png
                    // gives image/png, a.txt gives text/plain, and any other name, such as a.PNG
                    // or a.docx, gives application/pdf.
                    if (path.endsWith(".png")) {
                        mimeType = "image/png";
                    } else {
                        String filePath = file.getPath();
                        Intrinsics.checkNotNullExpressionValue(filePath, "getPath(...)");
                        mimeType = filePath.endsWith(".txt") ? "text/plain" : "application/pdf";
                    }
                    intent.setType(mimeType);
                    Fragment fragment = holder.fragment;
                    Context context = fragment.requireContext();
                    // The authority is the package name plus .provider. getUriForFile throws
                    // IllegalArgumentException when no path of that FileProvider covers the file.
                    String authority = fragment.requireContext().getPackageName() + ".provider";
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, authority, new File(file.getPath())));
                    // The chooser is started from the fragment, and the progress dialog closes
                    // right away, without waiting for the user's choice.
                    fragment.startActivity(Intent.createChooser(intent, "Share PDF via"));
                    progress.dismiss();
                    return;
                }
            case 2:
                {
                    // open the file in the viewer
                    FragmentHolder holder = (FragmentHolder) target;
                    File file = (File) payload;
                    ProgressDialog progress = (ProgressDialog) dialog;
                    Fragment fragment;
                    Intent intent = new Intent((fragment = holder.fragment).getContext(), ActivityView.class);
                    // The viewer gets the file's path string under the extra key path.
                    intent.putExtra("path", file.getPath());
                    fragment.startActivity(intent);
                    progress.dismiss();
                    return;
                }
            default:
                {
                    // submit the entered password
                    Ref.ObjectRef inputText = (Ref.ObjectRef) target;
                    Context context = (Context) payload;
                    ConfirmDialog confirm = (ConfirmDialog) dialog;
                    // inputText.element must be a non-null CharSequence. An empty one shows the
                    // enter_password toast and keeps the dialog open for another try. Otherwise,
                    // the callback is cast to PasswordCallback and given the text before the
                    // dialog closes.
                    if (((CharSequence) inputText.element).length() == 0) {
                        Toast.makeText(context, R.string.enter_password, Toast.LENGTH_SHORT).show();
                    } else {
                        ((PasswordCallback) confirm.callback).onPasswordEntered((String) inputText.element);
                        confirm.dismiss();
                    }
                    return;
                }
        }
    }
}
