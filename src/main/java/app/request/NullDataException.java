package app.request;

/**
 * Thrown when the request's data is null.
 */
public final class NullDataException extends RuntimeException {
    /**
     * The message is fixed, and no cause or detail can be supplied.
     */
    public NullDataException() {
        super("The request's data is null.");
    }
}
