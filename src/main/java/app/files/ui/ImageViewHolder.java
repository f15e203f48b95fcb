/*
 * Holds the single image view of the item_image tile that FileGridAdapter inflates in mode 0,
 * found once when the row is created.
 */
package app.files.ui;

import android.view.View;
import android.widget.ImageView;

import com.galnetro.dapeng.easypdf.R;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public final ImageView imageView;

    public ImageViewHolder(View view) {
        super(view);
        imageView = view.findViewById(R.id.image);
    }

}
