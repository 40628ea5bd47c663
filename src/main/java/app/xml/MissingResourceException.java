/*
 * Checked exception whose message names the resource path that was not found.
 */
package app.xml;

public final class MissingResourceException extends Exception {
    public MissingResourceException(String path) {
        super("Missing resource with path: " + path);
    }
}
