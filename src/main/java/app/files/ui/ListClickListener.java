/*
 * Handles taps for two adapters, chosen by the action index fixed at construction, casting the
 * owner to match, so owner must be a FileGridAdapter for action 0 and a LanguageAdapter otherwise.
 * The preview branch builds an untitled, transparent, full-screen dialog showing the tapped file
 * through Glide, closable only through its cancel view. The language branch moves the single
 * selection flag from the previously selected row to the tapped one, updates the affected icons,
 * and stores the chosen language's value in the static FileExtensions.languageCode.
 */
package app.files.ui;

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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads2.FileExtensions;
import app.common.DialogCloseListener;
import app.dialog.BackKeyListener;
import app.dialog.ProgressDialog;

import com.bumptech.glide.Glide;
import com.galnetro.dapeng.easypdf.R;
import com.galnetro.dapeng.easypdf.data.DataLanguage;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;



public final class ListClickListener implements View.OnClickListener {

    public final int action;
    public final RecyclerView.Adapter owner;
    public final int position;

    // Action 0 previews an image in a full-screen dialog; any other action selects a language.
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> {
                FileGridAdapter adapter = (FileGridAdapter) owner;
                Context context = adapter.context;
                String path = adapter.files[position].getPath();
                Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                Intrinsics.checkNotNullParameter(context, "context");
                // The ProgressDialog is used as a plain Dialog; its layout is replaced by
                // dialog_image below.
                Dialog dialog = new ProgressDialog(context);
                // Title removal must come before setContentView, since Android rejects window
                // features requested after content is added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_image);
                Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                window.setGravity(Gravity.CENTER);
                Window window2 = dialog.getWindow();
                Intrinsics.checkNotNull(window2);
                window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Window window3 = dialog.getWindow();
                Intrinsics.checkNotNull(window3);
                // MATCH_PARENT width and height together with the transparent background make the
                // dialog cover the screen with only the layout's own drawing visible; the edited
                // attributes take effect through setAttributes.
                WindowManager.LayoutParams attrs = window3.getAttributes();
                attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
                attrs.height = WindowManager.LayoutParams.MATCH_PARENT;
                Window window4 = dialog.getWindow();
                Intrinsics.checkNotNull(window4);
                window4.setAttributes(attrs);
                dialog.setOnKeyListener(new BackKeyListener(0));
                // With cancelable false, back presses and outside touches do not dismiss it,
                // leaving the cancel view as the way out.
                dialog.setCancelable(false);
                ((TextView) dialog.findViewById(R.id.cancel)).setOnClickListener(new DialogCloseListener(10, dialog));
                ImageView image = dialog.findViewById(R.id.image);
                // Glide loads asynchronously, so the image may appear after the dialog is shown.
                Glide.with(context).as(Drawable.class).load(path).into(image);
                dialog.show();
            }
            default -> {
                LanguageAdapter adapter = (LanguageAdapter) owner;
                // selected is the index of the row that currently holds the check and must be
                // valid in items.
                int selected = adapter.selected;
                // Only the row currently on screen is unchecked here; a row scrolled away is
                // rebound from its flag when it comes back.
                LanguageViewHolder holder = (LanguageViewHolder) adapter.recyclerView.findViewHolderForLayoutPosition(selected);
                if (holder != null) {
                    holder.checkView.setImageResource(R.drawable.check_false);
                }
                // The flag moves from the old index to the tapped one, keeping one item checked;
                // e.g. selected 2, tap 5: item 2 false, item 5 true, selected becomes 5. Tapping
                // the checked row clears and re-sets the same item.
                int i = adapter.selected;
                List items = adapter.items;
                ((DataLanguage) items.get(i)).setCheck(false);
                adapter.selected = position;
                ((DataLanguage) items.get(position)).setCheck(true);
                // Rebinds only the new row; an old row on screen had its icon updated above.
                adapter.notifyItemChanged(adapter.selected);
                // The selected item's value becomes the language code; a null value fails the
                // non-null check before the assignment.
                String value = ((DataLanguage) items.get(adapter.selected)).getValue();
                Intrinsics.checkNotNullParameter(value, "<set-?>");
                FileExtensions.languageCode = value;
            }
        }
    }

    /**
     * owner is stored as the base adapter type and cast in onClick according to action.
     */
    public ListClickListener(RecyclerView.Adapter owner, int position, int action) {
        this.action = action;
        this.owner = owner;
        this.position = position;
    }

}
