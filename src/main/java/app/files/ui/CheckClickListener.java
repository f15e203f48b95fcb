/*
 * Toggles the checked flag of one DataFile in a SearchAdapter's item list when a row view is
 * tapped, then asks the adapter to rebind that row so it redraws from the new flag. SearchAdapter
 * creates one instance per bound row, passing the row position and an action index (0 image tile,
 * 1 text row, 2 PDF row).
 */
package app.files.ui;

import android.view.View;

import com.galnetro.dapeng.easypdf.data.DataFile;

import java.util.List;


public final class CheckClickListener implements View.OnClickListener {

    public final int action;
    public final SearchAdapter owner;
    /**
     * Adapter position captured at bind time; if the list changes before the row is rebound, it
     * points at whatever item now sits there.
     */
    public final int position;

    // Every action toggles the item's check state and refreshes that row.
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> {
                List items = owner.items;
                ((DataFile) items.get(position)).setCheck(!((DataFile) items.get(position)).getCheck());
                // Rebinding makes the change visible: onBindViewHolder reads getCheck to pick the
                // tile background or check icon.
                owner.notifyItemChanged(position);
            }
            case 1 -> {
                List items = owner.items;
                ((DataFile) items.get(position)).setCheck(!((DataFile) items.get(position)).getCheck());
                owner.notifyItemChanged(position);
            }
            default -> {
                List items = owner.items;
                ((DataFile) items.get(position)).setCheck(!((DataFile) items.get(position)).getCheck());
                owner.notifyItemChanged(position);
            }
        }
    }

    public CheckClickListener(SearchAdapter owner, int position, int action) {
        this.action = action;
        this.owner = owner;
        this.position = position;
    }

}
