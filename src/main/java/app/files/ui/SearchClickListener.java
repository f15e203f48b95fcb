/*
 * Opens ActivityConverter for a search result by starting the Intent SearchAdapter built with the
 * file's path and type, using the adapter's context. SearchAdapter gives text rows actions 1 to 4
 * and PDF rows 5 to 7 and 0; every branch does the same.
 */
package app.files.ui;

import android.content.Intent;
import android.view.View;


public final class SearchClickListener implements View.OnClickListener {

    public final int action;
    public final SearchAdapter owner;
    public final Intent intent;

    // Every action opens the converter; the index only tells which view was tapped.
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> {
                owner.context.startActivity(intent);
            }
            case 1 -> {
                owner.context.startActivity(intent);
            }
            case 2 -> {
                owner.context.startActivity(intent);
            }
            case 3 -> {
                owner.context.startActivity(intent);
            }
            case 4 -> {
                owner.context.startActivity(intent);
            }
            case 5 -> {
                owner.context.startActivity(intent);
            }
            case 6 -> {
                owner.context.startActivity(intent);
            }
            default -> {
                owner.context.startActivity(intent);
            }
        }
    }

    /**
     * One Intent is shared by all listeners of a row and started again on each tap.
     */
    public SearchClickListener(SearchAdapter owner, Intent intent, int action) {
        this.action = action;
        this.owner = owner;
        this.intent = intent;
    }

}
