/*
 * Holds the container and image views of the item_image tile SearchAdapter uses for image results;
 * the container's background is switched to show whether the item is checked.
 */
package app.files.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galnetro.dapeng.easypdf.R;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageSearchViewHolder extends RecyclerView.ViewHolder {

    public final RelativeLayout itemLayout;
    public final ImageView imageView;

    public ImageSearchViewHolder(View view) {
        super(view);
        itemLayout = view.findViewById(R.id.item);
        imageView = view.findViewById(R.id.image);
    }

}
