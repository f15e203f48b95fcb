package app.files.ui;

import android.content.Intent;
import android.view.View;

import w9.a_2;

/**
 * Opens the viewer for one FileGridAdapter row; all four row views share one intent.
 */
public final class FileIntentClickListener implements View.OnClickListener {

    public final int action;
    public final FileGridAdapter owner;
    public final Intent intent;

    // Every action opens the viewer; the index only tells which view was tapped.
    @Override
    public final void onClick(View view) {
        // Action values 0 to 3 only record the source view; every branch starts the same intent.
        switch (action) {
            case 0 -> {
                a_2.m(owner, "this$0");
                a_2.m(intent, "$intent");
                owner.context.startActivity(intent);
            }
            case 1 -> {
                a_2.m(owner, "this$0");
                a_2.m(intent, "$intent");
                owner.context.startActivity(intent);
            }
            case 2 -> {
                a_2.m(owner, "this$0");
                a_2.m(intent, "$intent");
                owner.context.startActivity(intent);
            }
            default -> {
                a_2.m(owner, "this$0");
                a_2.m(intent, "$intent");
                owner.context.startActivity(intent);
            }
        }
    }

    public FileIntentClickListener(FileGridAdapter owner, Intent intent, int action) {
        this.action = action;
        this.owner = owner;
        this.intent = intent;
    }

}
