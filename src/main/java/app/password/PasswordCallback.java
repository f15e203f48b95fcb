package app.password;

/**
 * Receives the outcome of the password dialog.
 */
public interface PasswordCallback {
    /**
     * Gets the entered password. cancel is called instead when the user gives up.
     */
    void onPasswordEntered(String password);

    void cancel();
}
