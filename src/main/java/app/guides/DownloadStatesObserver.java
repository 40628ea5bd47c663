/*
 * Applies each map of per-item download events to the related-products adapter, unless the shared
 * download-all state is canceling. The download-all button count is refreshed only when at least
 * one event in the map is a DownloadError. The Object overload casts its argument to a map and
 * forwards it to the typed one.
 */
package app.guides;

import app.download5.DownloadEvent;

import app.download5.DownloadError;

import events.ChangeListener;

import java.util.Map;

public final class DownloadStatesObserver implements ChangeListener {
    public final RelatedProductsFragment fragment;

    public DownloadStatesObserver(RelatedProductsFragment fragment) {
        this.fragment = fragment;
    }

    public void onChanged(Map<Integer, ? extends DownloadEvent> states) {
        if (!RelatedProductsFragment.DOWNLOAD_ALL_STATE.isCanceling()) {
            RelatedProductsFragment fragment = this.fragment;
            fragment.getRelatedProductsAdapter().updateStates((Map<Integer, DownloadEvent>) states);
            if (states.values().stream().anyMatch(DownloadError.class::isInstance)) {
                fragment.refreshDownloadAllButtonCount();
            }
        }
    }

    @Override
    public void onChanged(Object states) {
        onChanged((Map) states);
    }
}
