/*
 * Receives the shown or hidden result of each keyboard visibility check.
 */
package app.util4;

public interface KeyboardVisibilityCallback {
    void onKeyboardShown();

    void onKeyboardHidden();
}
