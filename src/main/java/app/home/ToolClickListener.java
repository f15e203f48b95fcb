/*
 * Starts the activity named by a shared Intent after storing the listener's index as the int extra
 * "type"; indices 0 to 7 pass through unchanged, and any other index sends 8.
 */
package app.home;

public final class ToolClickListener implements android.view.View.OnClickListener {
    public final int index;
    /**
     * ToolFragment gives all nine listeners the same Intent object, so each click overwrites
     * "type" before starting it, and the latest click's value is the one sent.
     */
    public final android.content.Intent intent;
    public final ToolFragment owner;

    public ToolClickListener(android.content.Intent intent, ToolFragment toolFragment, int index) {
        this.index = index;
        this.intent = intent;
        this.owner = toolFragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.index) {
            case 0:
                this.intent.putExtra("type", 0);
                this.owner.startActivity(this.intent);
                return;
            case 1:
                this.intent.putExtra("type", 1);
                this.owner.startActivity(this.intent);
                return;
            case 2:
                this.intent.putExtra("type", 2);
                this.owner.startActivity(this.intent);
                return;
            case 3:
                this.intent.putExtra("type", 3);
                this.owner.startActivity(this.intent);
                return;
            case 4:
                this.intent.putExtra("type", 4);
                this.owner.startActivity(this.intent);
                return;
            case 5:
                this.intent.putExtra("type", 5);
                this.owner.startActivity(this.intent);
                return;
            case 6:
                this.intent.putExtra("type", 6);
                this.owner.startActivity(this.intent);
                return;
            case 7:
                this.intent.putExtra("type", 7);
                this.owner.startActivity(this.intent);
                return;
            // ToolFragment's encrypt row uses index 8, which lands here; a negative or larger
            // index also yields 8.
            default:
                this.intent.putExtra("type", 8);
                this.owner.startActivity(this.intent);
                return;
        }
    }
}
