/*
 * Callback that receives a changed value, passed as an untyped Object.
 */
package events;

public interface ChangeListener {
    void onChanged(Object obj);
}
