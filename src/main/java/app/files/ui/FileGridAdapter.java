/*
 * Displays a fixed array of Files in one of two row styles picked by the mode given at
 * construction. Mode 0 binds image thumbnails whose tap opens a full-screen preview through
 * ListClickListener; any other mode binds name-and-path rows whose every view opens ActivityView
 * with the file path through FileIntentClickListener. The mode field is final, so
 * onCreateViewHolder and onBindViewHolder always agree on the holder class. The array is kept by
 * reference and its length is the item count.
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
import com.galnetro.dapeng.easypdf.activity.ActivityView;

import java.io.File;


import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import kotlin.jvm.internal.Intrinsics;


public final class FileGridAdapter extends RecyclerView.Adapter {

    public final int mode;
    public final Context context;
    public final File[] files;

    @Override
    public int getItemCount() {
        // Both branches return the array length, so files must be non-null.
        return switch (mode) {
            case 0 -> files.length;
            default -> files.length;
        };
    }

    // Mode 0 shows an image grid; any other mode shows a file list.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0 -> {
                ImageViewHolder vh = (ImageViewHolder) holder;
                // Glide loads the File directly, with the same 16-pixel center-crop and rounding
                // as the other adapters.
                Glide.with(context).as(Drawable.class).load(files[position]).transform(new CenterCrop(), new RoundedCorners(16)).into(vh.imageView);
                // The listener keeps the position, not the File, and reads files[position] again
                // when tapped.
                vh.imageView.setOnClickListener(new ListClickListener(this, position, 0));
            }
            // Any nonzero mode binds PdfFileViewHolder, which onCreateViewHolder creates for the
            // same modes.
            default -> {
                PdfFileViewHolder vh = (PdfFileViewHolder) holder;
                File file = files[position];
                vh.nameView.setText(file.getName());
                String path = file.getPath();
                Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                // Same display shortening as FileAdapter: the primary storage prefix is removed.
                vh.pathView.setText(path.replace("/storage/emulated/0/", ""));
                Intent intent = new Intent(this.context, ActivityView.class);
                intent.putExtra("path", file.getPath());
                vh.nameView.setOnClickListener(new FileIntentClickListener(this, intent, 0));
                vh.pathView.setOnClickListener(new FileIntentClickListener(this, intent, 1));
                vh.imageView.setOnClickListener(new FileIntentClickListener(this, intent, 2));
                // The trailing icon is set to the arrow resource on every bind and opens the same
                // viewer as the other views.
                vh.checkView.setImageResource(R.drawable.next);
                vh.checkView.setOnClickListener(new FileIntentClickListener(this, intent, 3));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        return switch (mode) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(parent, "parent");
                View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_image, parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                yield new ImageViewHolder(inflate);
            }
            default -> {
                Intrinsics.checkNotNullParameter(parent, "parent");
                View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_pdf, parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                yield new PdfFileViewHolder(inflate);
            }
        };
    }

    /**
     * Both paths store the same values; context must be non-null, while fileArr is stored
     * unchecked.
     */
    public FileGridAdapter(Context context, File[] fileArr, int mode) {
        this.mode = mode;
        if (mode != 1) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
            this.files = fileArr;
            return;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.files = fileArr;
    }

}
