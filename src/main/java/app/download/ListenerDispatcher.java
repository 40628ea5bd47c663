/*
 * Observes a list, converts it through the subclass's convert, and hands the result to every
 * registered ChangeListener in registration order. When the conversion result is null, no listener
 * is called.
 */
package app.download;

import androidx.lifecycle.Observer;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.analytics3.PreferenceExtensionsKt;

import events.ChangeListener;

public abstract class ListenerDispatcher<T> implements Observer<List<T>> {
    /**
     * Keyed by PreferenceExtensionsKt.createKey, so adding a listener whose key already exists
     * replaces it, and the LinkedHashMap keeps the original position in the call order.
     */
    public final LinkedHashMap<Object, ChangeListener> listeners = new LinkedHashMap<>();

    public abstract Object convert(List<T> obj);

    public final void addListener(ChangeListener changeListener) {
        this.listeners.put(PreferenceExtensionsKt.createKey(changeListener), changeListener);
    }

    public final void clear() {
        this.listeners.clear();
    }

    @Override
    public void onChanged(List<T> obj) {
        Object convert = convert(obj);
        if (convert != null) {
            Iterator<Map.Entry<Object, ChangeListener>> it = this.listeners.entrySet().iterator();
            while (it.hasNext()) {
                // Adding or clearing listeners from inside a listener during this loop can make
                // the iterator throw ConcurrentModificationException.
                it.next().getValue().onChanged(convert);
            }
        }
    }
}
