/*
 * Base observer that filters download events per key. Each event is checked against the last event
 * stored under this key, and only accepted events are cached and passed to onStateChanged.
 * Observers given the same map share that last state per key.
 */
package app.download;

import androidx.lifecycle.Observer;

import java.util.Map;

import app.download5.DownloadEvent;

import downloadstate.StateTransitionChecker;

public abstract class StateObserver implements Observer {
    public final Map<Integer, DownloadEvent> cache;
    public final int key;

    public StateObserver(int key, Map<Integer, DownloadEvent> map) {
        this.key = key;
        this.cache = map;
    }

    public abstract void onStateChanged(DownloadEvent downloadEvent);

    public void onChanged(DownloadEvent downloadEvent) {
        // Only forward states that may follow the last cached state for this key.
        if (StateTransitionChecker.INSTANCE.shouldProceedWithState(downloadEvent, this.cache.get(this.key))) {
            // The cache is updated before the subclass runs, so the next event is checked against
            // this one even if onStateChanged throws.
            this.cache.put(this.key, downloadEvent);
            onStateChanged(downloadEvent);
        }
    }

    @Override
    public void onChanged(Object obj) {
        // Raw Observer entry point; any value that is not a DownloadEvent fails the cast with
        // ClassCastException.
        onChanged((DownloadEvent) obj);
    }
}
