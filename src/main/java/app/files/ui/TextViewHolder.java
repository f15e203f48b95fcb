/*
 * Finds the text view of the item_text row once per created row; unlike the other holders it
 * checks the lookup is non-null, so a layout without that id fails when the row is created instead
 * of at bind.
 */
package app.files.ui;

import android.view.View;
import android.widget.TextView;

import com.galnetro.dapeng.easypdf.R;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;


public final class TextViewHolder extends RecyclerView.ViewHolder {

    public final TextView textView;

    public TextViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.text);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.textView = (TextView) findViewById;
    }

}
