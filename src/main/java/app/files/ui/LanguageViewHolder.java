package app.files.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import q1.e1_2;

/**
 * Fields are left unset here; whoever binds must assign them before ListClickListener reads
 * checkView.
 */
public final class LanguageViewHolder extends e1_2 {

    public ImageView checkView;

    public TextView nameView;

    public LanguageViewHolder(View view) {
        super(view);
    }

}
