/*
 * Handles HelpFragment clicks by index: 0 opens a fixed help page through an ACTION_VIEW intent,
 * and any other index opens a store details page for this app's package.
 */
package app.home;

public final class LinkClickListener implements android.view.View.OnClickListener {
    public final int index;
    public final HelpFragment owner;

    public LinkClickListener(HelpFragment helpFragment, int index) {
        this.index = index;
        this.owner = helpFragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (index) {
            case 0:
                android.net.Uri uri = android.net.Uri.parse("https://help.example/");
                owner.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, uri));
                return;
            default:
                // The package name is read at click time, and requireContext throws if the
                // fragment is no longer attached.
                android.net.Uri uri2 = android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + owner.requireContext().getPackageName());
                owner.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, uri2));
                return;
        }
    }
}
