/*
 * Shows search results from a list of DataFile items in three row kinds chosen by each item's
 * type: 0 gives an image tile, 1 a text-file row, and any other value a PDF row. Image tiles
 * toggle the item's check flag on tap through CheckClickListener and show it as a different
 * background. Text and PDF rows open ActivityConverter with the file's path and type from name,
 * path and thumbnail; their trailing icon also opens the converter, or, when showCheck is set,
 * shows and toggles the check flag. Check state lives in the DataFile items, so rebinding restores
 * it after recycling.
 */
package app.files.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnetro.dapeng.easypdf.R;
import com.galnetro.dapeng.easypdf.activity.ActivityConverter;
import com.galnetro.dapeng.easypdf.activity.ActivitySearch;
import com.galnetro.dapeng.easypdf.data.DataFile;

import java.util.List;


import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import kotlin.jvm.internal.Intrinsics;


public final class SearchAdapter extends RecyclerView.Adapter {

    /**
     * Shared by reference with the creator and with CheckClickListener, which changes the items'
     * check flags in place.
     */
    public final List items;
    public final Context context;
    /**
     * Fixed at construction: true makes the trailing icon of text and PDF rows a check toggle,
     * false a converter shortcut.
     */
    public final boolean showCheck;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type is the view type, so onCreateViewHolder receives the same value and must
        // map it to the matching holder.
        return ((DataFile) items.get(position)).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View.OnClickListener onClickListener;
        DataFile file = (DataFile) items.get(position);
        if (holder instanceof ImageSearchViewHolder) {
            ImageSearchViewHolder vh = (ImageSearchViewHolder) holder;
            // Both states set a background, so a recycled tile never keeps the previous item's
            // look.
            vh.itemLayout.setBackgroundResource(file.getCheck() ? R.drawable.line_image : R.color.white);
            Glide.with(this.context).as(Drawable.class).load(file.getPath()).transform(new CenterCrop(), new RoundedCorners(16)).into(vh.imageView);
            onClickListener = new CheckClickListener(this, position, 0);
            vh.imageView.setOnClickListener(onClickListener);
        } else if (holder instanceof TxtSearchViewHolder) {
            TxtSearchViewHolder vh = (TxtSearchViewHolder) holder;
            vh.nameView.setText(file.getName());
            // Same display shortening as the file lists: the primary storage prefix is removed.
            vh.pathView.setText(file.getPath().replace("/storage/emulated/0/", ""));
            // The converter receives the path and the numeric type, which is 1 for rows of this
            // kind.
            Intent intent = new Intent(this.context, ActivityConverter.class);
            intent.putExtra("path", file.getPath());
            intent.putExtra("type", file.getType());
            vh.nameView.setOnClickListener(new SearchClickListener(this, intent, 1));
            vh.pathView.setOnClickListener(new SearchClickListener(this, intent, 2));
            vh.imageView.setOnClickListener(new SearchClickListener(this, intent, 3));
            // Without check mode the icon becomes an arrow opening the converter, and the method
            // returns before the check wiring.
            if (!this.showCheck) {
                vh.checkView.setImageResource(R.drawable.next);
                onClickListener = new SearchClickListener(this, intent, 4);
                vh.checkView.setOnClickListener(onClickListener);
                return;
            }
            // Reads the flag from items again; it is the same element as file.
            vh.checkView.setImageResource(((DataFile) items.get(position)).getCheck() ? R.drawable.check_true : R.drawable.check_false);
            onClickListener = new CheckClickListener(this, position, 1);
            vh.checkView.setOnClickListener(onClickListener);
        } else if (!(holder instanceof PdfSearchViewHolder)) {
        } else {
            // PDF rows mirror text rows, differing only in listener action numbers; a holder of
            // any other class is left untouched.
            PdfSearchViewHolder vh = (PdfSearchViewHolder) holder;
            vh.nameView.setText(file.getName());
            vh.pathView.setText(file.getPath().replace("/storage/emulated/0/", ""));
            Intent intent = new Intent(this.context, ActivityConverter.class);
            intent.putExtra("path", file.getPath());
            intent.putExtra("type", file.getType());
            vh.nameView.setOnClickListener(new SearchClickListener(this, intent, 5));
            vh.pathView.setOnClickListener(new SearchClickListener(this, intent, 6));
            vh.imageView.setOnClickListener(new SearchClickListener(this, intent, 7));
            if (!this.showCheck) {
                vh.checkView.setImageResource(R.drawable.next);
                onClickListener = new SearchClickListener(this, intent, 0);
                vh.checkView.setOnClickListener(onClickListener);
                return;
            }
            vh.checkView.setImageResource(((DataFile) items.get(position)).getCheck() ? R.drawable.check_true : R.drawable.check_false);
            onClickListener = new CheckClickListener(this, position, 2);
            vh.checkView.setOnClickListener(onClickListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder inflate;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The view type is the DataFile type: 0 inflates item_image, 1 item_txt, and every other
        // value, negatives included, item_pdf; e.g. types 2 and 7 both get a PdfSearchViewHolder.
        if (viewType != 0) {
            if (viewType != 1) {
                View findViewById = LayoutInflater.from(this.context).inflate(R.layout.item_pdf, parent, false);
                Intrinsics.checkNotNullExpressionValue(findViewById, "inflate(...)");
                inflate = new PdfSearchViewHolder(findViewById);
            } else {
                View findViewById2 = LayoutInflater.from(this.context).inflate(R.layout.item_txt, parent, false);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "inflate(...)");
                inflate = new TxtSearchViewHolder(findViewById2);
            }
        } else {
            View findViewById3 = LayoutInflater.from(this.context).inflate(R.layout.item_image, parent, false);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "inflate(...)");
            inflate = new ImageSearchViewHolder(findViewById3);
        }
        return inflate;
    }

    /**
     * checkStorage becomes showCheck; the list is kept, not copied, so later changes to it show
     * only after a notify call.
     */
    public SearchAdapter(ActivitySearch context, List list, boolean checkStorage) {
        this.context = context;
        this.items = list;
        this.showCheck = checkStorage;
    }

}
