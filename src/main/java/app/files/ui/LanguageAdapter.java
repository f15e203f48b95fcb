/*
 * Adapter for the language list. Row count comes from items, and each row shows the item's name
 * and a check image chosen from that item's own check flag. The public fields must be set before
 * the list shows: activity supplies the inflater and items the data.
 */
package app.files.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnetro.dapeng.easypdf.R;
import com.galnetro.dapeng.easypdf.activity.ActivityLanguage;
import com.galnetro.dapeng.easypdf.data.DataLanguage;

import java.util.List;

/**
 * Language rows; the row at selected carries the check.
 */
public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int selected;
    public ActivityLanguage activity;
    public List<DataLanguage> items;
    public RecyclerView recyclerView;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder vh = (LanguageViewHolder) holder;
        vh.nameView.setText(items.get(position).getName());
        // The image follows each item's flag, so moving the check means updating the flags and
        // rebinding the rows.
        vh.checkView.setImageResource(items.get(position).getCheck() ? R.drawable.check_true : R.drawable.check_false);
        // A fresh listener on every bind, so a recycled row reports its current position with mode
        // 1.
        vh.itemView.setOnClickListener(new ListClickListener(this, position, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the row gets parent's layout params and
        // the RecyclerView adds it itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_language, parent, false);
        LanguageViewHolder holder = new LanguageViewHolder(view);
        holder.nameView = view.findViewById(R.id.name);
        holder.checkView = view.findViewById(R.id.check);
        return holder;
    }
}
