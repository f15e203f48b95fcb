package app.files.ui;

import android.view.View;
import android.widget.ImageView;

import com.galnetro.dapeng.easypdf.R;

import q1.e1_2;

/**
 * Holder for item_image rows in FileGridAdapter's image mode.
 */
public final class ImageViewHolder extends e1_2 {

    public final ImageView imageView;

    public ImageViewHolder(View view) {
        super(view);
        imageView = view.findViewById(R.id.image);
    }

}
