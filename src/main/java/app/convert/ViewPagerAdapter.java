/*
 * Serves the main screen's pager from a prepared list of fragment instances, one page per entry.
 */
package app.convert;

import com.galnetro.dapeng.easypdf.activity.ActivityMain;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the ViewPager2 in ActivityMain.
 */
public final class ViewPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {

    /**
     * Must contain only Fragment objects, since createFragment casts each entry.
     */
    public final List items;

    public ViewPagerAdapter(ActivityMain activityMain, ArrayList items) {
        super(activityMain);
        this.items = items;
    }

    // number of pages
    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final androidx.fragment.app.Fragment createFragment(int position) {
        // The same stored instance is returned for a position every time the pager asks; no new
        // fragment is created here.
        return (androidx.fragment.app.Fragment) this.items.get(position);
    }
}
