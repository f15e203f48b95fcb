package app.convert;

import com.galnetro.dapeng.easypdf.activity.ActivityMain;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the ViewPager2 in ActivityMain.
 */
public final class ViewPagerAdapter extends androidx.viewpager2.adapter.d_2 {

    public final List items;

    public ViewPagerAdapter(ActivityMain activityMain, ArrayList arrayList) {
        super(activityMain);
        this.items = arrayList;
    }

    // number of pages
    @Override
    public final int a() {
        // Page count follows the list size, so an empty list shows no pages.
        return this.items.size();
    }
}
