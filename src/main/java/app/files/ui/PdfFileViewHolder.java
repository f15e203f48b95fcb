/*
 * Holds the name, path, trailing icon and thumbnail views of the item_pdf row that FileGridAdapter
 * uses outside mode 0, found once per created row so binding only sets text, images and listeners.
 */
package app.files.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnetro.dapeng.easypdf.R;

import androidx.recyclerview.widget.RecyclerView;

public final class PdfFileViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameView;
    public final TextView pathView;
    public final ImageView checkView;
    public final ImageView imageView;

    public PdfFileViewHolder(View view) {
        super(view);
        nameView = view.findViewById(R.id.name);
        pathView = view.findViewById(R.id.path);
        checkView = view.findViewById(R.id.check);
        imageView = view.findViewById(R.id.image);
    }

}
