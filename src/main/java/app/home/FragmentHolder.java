/*
 * Wraps a HomeFragment in a final field; HomeFragment.setupViews hands one to FileAdapter.
 */
package app.home;

public final class FragmentHolder {
    public final HomeFragment fragment;

    public FragmentHolder(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
