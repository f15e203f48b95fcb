package app.ads2;

/**
 * Receives the outcome of a conversion: the error message, or the output path.
 */
public interface ResultListener {
    void reportError(String message);

    /**
     * Called instead of reportError, with the path of the written output.
     */
    void reportSuccess(String path);
}
