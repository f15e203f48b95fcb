/*
 * Holds the check icon and name views of a language row; the constructor leaves both null, so they
 * must be assigned before anything uses them.
 */
package app.files.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {

    public ImageView checkView;

    public TextView nameView;

    public LanguageViewHolder(View view) {
        super(view);
    }

}
