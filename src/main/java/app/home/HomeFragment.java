/*
 * Shows the files in the app's external files directory as a vertical list, or a placeholder when
 * there are none. The screen also has two buttons that open ActivitySearch and an ad slot.
 * createBinding inflates the layout and checks every required child. setupViews builds the
 * RecyclerView and its FileAdapter around fileList and wires the buttons. onResume refills
 * fileList from disk each time the fragment resumes; because the adapter holds that same
 * ArrayList, it is changed in place and never replaced.
 */
package app.home;

import app.databinding.HomeBinding;

public final class HomeFragment extends BaseFragment<HomeBinding> {
    /**
     * Null until setupViews assigns it; onResume checks for null before refreshing.
     */
    public app.files.ui.FileAdapter adapter;
    /**
     * Same list instance the adapter is built with; onResume clears and refills it but never
     * reassigns it.
     */
    public final java.util.ArrayList<java.io.File> fileList = new java.util.ArrayList<>();

    // Reloads the saved files, newest first, and switches between the list and the empty placeholder.
    @Override
    public final void onResume() {
        super.onResume();
        android.content.Context context = requireContext();
        java.io.File externalFilesDir = context.getExternalFilesDir(null);
        // Either step can yield null: getExternalFilesDir when storage is unavailable, and
        // listFiles when the path is not a readable directory. Both lead to the else branch, which
        // clears the list and shows the placeholder.
        java.io.File[] files = externalFilesDir != null ? externalFilesDir.listFiles() : null;
        java.util.ArrayList<java.io.File> arrayList = this.fileList;
        if (files != null) {
            // An empty but non-null array skips this block and falls through to the placeholder
            // code after the if.
            if (!(files.length == 0)) {
                arrayList.clear();
                android.view.View view = getBinding().nullFile;
                // Only one of the placeholder and the list area shows.
                view.setVisibility(android.view.View.GONE);
                android.view.View listView = getBinding().view;
                listView.setVisibility(android.view.View.VISIBLE);
                // Walks the array from its last index down to 0, so the list holds the files in
                // reverse of the listFiles order; for [a, b, c] the list becomes [c, b, a].
                for (int length = files.length - 1; -1 < length; length--) {
                    java.io.File file = files[length];
                    arrayList.add(file);
                }
                app.files.ui.FileAdapter fileAdapter = this.adapter;
                if (fileAdapter != null) {
                    // Points the adapter's list at fileList, the object it was constructed with,
                    // before notifyDataSetChanged redraws all rows.
                    fileAdapter.list = arrayList;
                    fileAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
        } else {
            arrayList.clear();
        }
        // Reached when files is null or empty: the placeholder is shown and the list area hidden,
        // the mirror of the non-empty branch.
        android.view.View view2 = getBinding().nullFile;
        view2.setVisibility(android.view.View.VISIBLE);
        android.view.View listView2 = getBinding().view;
        listView2.setVisibility(android.view.View.GONE);
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        // getLayoutInflater caches the inflater, so later bindings reuse it.
        android.view.LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and attachToRoot false, so the root comes back detached and
        // becomes the binding's root LinearLayout.
        android.view.View view = layoutInflater.inflate(com.galnetro.dapeng.easypdf.R.layout.fragment_home, null, false);
        // i holds the ID currently being looked up, so when a lookup returns null the exception
        // below names that first missing view; a layout without the add image reports R.id.add.
        int i = com.galnetro.dapeng.easypdf.R.id.ad_view;
        com.galnetro.dapeng.easypdf.adView.TemplateView templateView = (com.galnetro.dapeng.easypdf.adView.TemplateView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.galnetro.dapeng.easypdf.R.id.ad_view);
        if (templateView != null) {
            i = com.galnetro.dapeng.easypdf.R.id.add;
            android.widget.ImageView imageView = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.galnetro.dapeng.easypdf.R.id.add);
            if (imageView != null) {
                i = com.galnetro.dapeng.easypdf.R.id.create;
                android.widget.TextView textView = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.galnetro.dapeng.easypdf.R.id.create);
                if (textView != null) {
                    i = com.galnetro.dapeng.easypdf.R.id.null_file;
                    android.widget.LinearLayout linearLayout = (android.widget.LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, com.galnetro.dapeng.easypdf.R.id.null_file);
                    if (linearLayout != null) {
                        i = com.galnetro.dapeng.easypdf.R.id.recyclerView;
                        androidx.recyclerview.widget.RecyclerView recyclerView = (androidx.recyclerview.widget.RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.galnetro.dapeng.easypdf.R.id.recyclerView);
                        if (recyclerView != null) {
                            i = com.galnetro.dapeng.easypdf.R.id.view;
                            android.widget.RelativeLayout relativeLayout = (android.widget.RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, com.galnetro.dapeng.easypdf.R.id.view);
                            if (relativeLayout != null) {
                                // Arguments follow HomeBinding's constructor order: root, ad slot,
                                // add image, create text, null_file placeholder, RecyclerView, and
                                // list area.
                                return new HomeBinding((android.widget.LinearLayout) view, templateView, imageView, textView, linearLayout, recyclerView, relativeLayout);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the numeric ID into its
        // resource name for the message.
        throw new java.lang.NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void setupViews() {
        HomeBinding homeBinding = getBinding();
        // Vertical and not reversed, so the first list entry, the last file from listFiles, is
        // drawn at the top.
        androidx.recyclerview.widget.LinearLayoutManager linearLayoutManager = new androidx.recyclerview.widget.LinearLayoutManager(requireContext(), androidx.recyclerview.widget.LinearLayoutManager.VERTICAL, false);
        homeBinding.recyclerView.setLayoutManager(linearLayoutManager);
        android.content.Context context = requireContext();
        java.util.ArrayList<java.io.File> arrayList = this.fileList;
        FragmentHolder holder = new FragmentHolder(this);
        // The adapter must exist before onResume refreshes it; otherwise the refresh keeps the list
        // without notifying.
        this.adapter = new app.files.ui.FileAdapter(context, arrayList, holder);
        getBinding().recyclerView.setAdapter(this.adapter);
        com.galnetro.dapeng.easypdf.adView.TemplateView templateView = getBinding().adView;
        loadAd(templateView);
        // Index 0 goes to the create text and index 1 to the add image; SearchClickListener starts
        // ActivitySearch with type 0 for either index.
        getBinding().create.setOnClickListener(new SearchClickListener(this, 0));
        getBinding().add.setOnClickListener(new SearchClickListener(this, 1));
    }
}
