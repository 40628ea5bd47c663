/*
 * Generic callback that passes the clicked item of type T to the implementer.
 */
package app.ui.listeners;

public interface ItemClickListener<T> {
    void itemClicked(T item);
}
