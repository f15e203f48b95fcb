/*
 * Starts the ActivityView Intent that FileAdapter built for a row, using the adapter's context,
 * when the row's name, path or thumbnail is tapped.
 */
package app.files.ui;

import android.content.Intent;
import android.view.View;


public final class FileClickListener implements View.OnClickListener {

    public final int action;
    public final FileAdapter owner;
    public final Intent intent;

    // Every action opens the same viewer; the index only tells which view was tapped.
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> {
                owner.context.startActivity(intent);
            }
            case 1 -> {
                owner.context.startActivity(intent);
            }
            default -> {
                owner.context.startActivity(intent);
            }
        }
    }

    /**
     * The Intent is built once per bind by FileAdapter and shared by the three listeners of that
     * row.
     */
    public FileClickListener(FileAdapter owner, Intent intent, int action) {
        this.action = action;
        this.owner = owner;
        this.intent = intent;
    }

}
