/*
 * Callback that TapGestureListener runs when a single tap is confirmed.
 */
package gesture;

public interface TapListener {
    void onTap();
}
