/*
 * Starts ActivitySearch from the owning HomeFragment's context with the int extra "type" set to 0.
 * HomeFragment creates one of these with index 0 for its create text and one with index 1 for its
 * add image.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.galnetro.dapeng.easypdf.activity.ActivitySearch;

public final class SearchClickListener implements View.OnClickListener {
    public final int index;
    public final HomeFragment owner;

    public SearchClickListener(HomeFragment fragment, int index) {
        this.index = index;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                {
                    // A fresh Intent is built on each click, so no extra carries over between
                    // clicks.
                    Intent intent = new Intent(owner.requireContext(), ActivitySearch.class);
                    intent.putExtra("type", 0);
                    owner.startActivity(intent);
                    return;
                }
            default:
                {
                    Intent intent = new Intent(owner.requireContext(), ActivitySearch.class);
                    intent.putExtra("type", 0);
                    owner.startActivity(intent);
                    return;
                }
        }
    }
}
