package app.home;

/**
 * All nine listeners share one Intent, so each click overwrites the type extra before starting the
 * activity.
 */
public final class ToolClickListener implements android.view.View.OnClickListener {
    public final int index;
    public final android.content.Intent intent;
    public final ToolFragment owner;

    public ToolClickListener(android.content.Intent intent, ToolFragment toolFragment, int i) {
        this.index = i;
        this.intent = intent;
        this.owner = toolFragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Cases 0 to 7 pass the index as the type; any other index, including 8 from the encrypt
        // button, sends type 8.
        switch (this.index) {
            case 0:
                int i = ToolFragment.DEFAULT_TYPE;
                this.intent.putExtra("type", 0);
                this.owner.startActivity(this.intent);
                return;
            case 1:
                int i2 = ToolFragment.DEFAULT_TYPE;
                this.intent.putExtra("type", 1);
                this.owner.startActivity(this.intent);
                return;
            case 2:
                int i3 = ToolFragment.DEFAULT_TYPE;
                this.intent.putExtra("type", 2);
                this.owner.startActivity(this.intent);
                return;
            case 3:
                int i4 = ToolFragment.DEFAULT_TYPE;
                this.intent.putExtra("type", 3);
                this.owner.startActivity(this.intent);
                return;
            case 4:
                int i5 = ToolFragment.DEFAULT_TYPE;
                this.intent.putExtra("type", 4);
                this.owner.startActivity(this.intent);
                return;
            case 5:
                int i6 = ToolFragment.DEFAULT_TYPE;
                this.intent.putExtra("type", 5);
                this.owner.startActivity(this.intent);
                return;
            case 6:
                int i7 = ToolFragment.DEFAULT_TYPE;
                this.intent.putExtra("type", 6);
                this.owner.startActivity(this.intent);
                return;
            case 7:
                int i8 = ToolFragment.DEFAULT_TYPE;
                this.intent.putExtra("type", 7);
                this.owner.startActivity(this.intent);
                return;
            default:
                int i9 = ToolFragment.DEFAULT_TYPE;
                this.intent.putExtra("type", 8);
                this.owner.startActivity(this.intent);
                return;
        }
    }
}
