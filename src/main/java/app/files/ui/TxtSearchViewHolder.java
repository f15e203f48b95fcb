/*
 * Holds the name, path, trailing icon and thumbnail views of an item_txt row for SearchAdapter's
 * text-file results; its class, apart from PdfSearchViewHolder despite the same fields, is what
 * onBindViewHolder checks to wire a text row.
 */
package app.files.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnetro.dapeng.easypdf.R;

import androidx.recyclerview.widget.RecyclerView;

public final class TxtSearchViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameView;
    public final TextView pathView;
    public final ImageView checkView;
    public final ImageView imageView;

    public TxtSearchViewHolder(View view) {
        super(view);
        nameView = view.findViewById(R.id.name);
        pathView = view.findViewById(R.id.path);
        checkView = view.findViewById(R.id.check);
        imageView = view.findViewById(R.id.image);
    }

}
