/*
 * Looks up, once per created row, the thumbnail, trailing icon, name and path views of the
 * item_txt row that FileAdapter inflates, so binding avoids repeated findViewById calls. An id
 * absent from the layout leaves its field null, which surfaces when binding uses it.
 */
package app.files.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnetro.dapeng.easypdf.R;

import androidx.recyclerview.widget.RecyclerView;

public final class FileViewHolder extends RecyclerView.ViewHolder {

    public final ImageView imageView;
    public final ImageView checkView;
    public final TextView nameView;
    public final TextView pathView;

    public FileViewHolder(View view) {
        super(view);
        imageView = view.findViewById(R.id.image);
        checkView = view.findViewById(R.id.check);
        nameView = view.findViewById(R.id.name);
        pathView = view.findViewById(R.id.path);
    }

}
