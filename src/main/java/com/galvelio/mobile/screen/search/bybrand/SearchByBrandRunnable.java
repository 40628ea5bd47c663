/*
 * Argument-free action that, depending on the selector, reports a search error to a
 * SearchByBrandPresenter (0) or a SearchRegularPresenter (1), or otherwise releases a
 * DownloadServiceLock.
 */
package com.galvelio.mobile.screen.search.bybrand;

import com.galvelio.mobile.screen.search.regular.SearchRegularPresenter;

import app.download4.DownloadServiceLock;

public final class SearchByBrandRunnable implements n00.a_2 {
    public final int switching_field;
    /**
     * Untyped so that one class can carry either a presenter or a lock; its runtime type must
     * match the selector, or the cast throws ClassCastException.
     */
    public final Object tmp0;

    public SearchByBrandRunnable(Object obj, int i) {
        this.switching_field = i;
        this.tmp0 = obj;
    }

    @Override // n00.a_2
    public final void run() {
        switch (this.switching_field) {
            case 0:
                SearchByBrandPresenter.onSearchError((SearchByBrandPresenter) this.tmp0);
                return;
            case 1:
                SearchRegularPresenter.onSearchError((SearchRegularPresenter) this.tmp0);
                return;
            // Every value other than 0 and 1 unlocks, including negatives.
            default:
                ((DownloadServiceLock) this.tmp0).unlock();
                return;
        }
    }
}
