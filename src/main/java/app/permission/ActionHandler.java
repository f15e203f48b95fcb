package app.permission;

/**
 * Handles the controls of the storage permission dialogs.
 */
public interface ActionHandler {
    /**
     * Called from the permission dialog's settings control.
     */
    void openSettings();
}
