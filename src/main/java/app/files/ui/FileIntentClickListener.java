/*
 * Starts the ActivityView Intent that FileGridAdapter built for a list row, using the adapter's
 * context, when the row's name, path, thumbnail or trailing icon is tapped.
 */
package app.files.ui;

import android.content.Intent;
import android.view.View;


public final class FileIntentClickListener implements View.OnClickListener {

    public final int action;
    public final FileGridAdapter owner;
    public final Intent intent;

    // Every action opens the viewer; the index only tells which view was tapped.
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
            default -> {
                owner.context.startActivity(intent);
            }
        }
    }

    /**
     * One Intent is shared by the four listeners of a row and started unchanged on each tap.
     */
    public FileIntentClickListener(FileGridAdapter owner, Intent intent, int action) {
        this.action = action;
        this.owner = owner;
        this.intent = intent;
    }

}
