/*
 * Shows a list of text entries, one TextView row each, from an items list the adapter creates and
 * exposes; callers fill it and notify the adapter to display changes. Each entry is cast to
 * CharSequence at bind time, so entries of another type fail there.
 */
package app.files.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnetro.dapeng.easypdf.R;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;



public final class TextAdapter extends RecyclerView.Adapter {

    public final ArrayList items = new ArrayList();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextViewHolder vh = (TextViewHolder) holder;
        vh.textView.setText((CharSequence) items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Uses the parent's context, since this adapter holds none.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
        Intrinsics.checkNotNull(inflate);
        return new TextViewHolder(inflate);
    }

}
