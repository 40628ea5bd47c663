package app.xml;

/**
 * Checked; message prefixes the path, e.g. "Missing resource with path: a.xml".
 */
public final class MissingResourceException extends Exception {
    public MissingResourceException(String str) {
        super("Missing resource with path: " + str);
    }
}
