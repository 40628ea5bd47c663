/*
 * Binds an SPMyStuffPresenter to one of seven result or error handlers so each can be passed as a
 * one-argument function; invoke casts the argument and returns the handler's result.
 */
package com.galvelio.mobile.screen.mystuff;

import java.util.List;

import z10.l_2;

public final class SPMyStuffPresenterFunction implements l_2 {
    public final int selector;
    public final SPMyStuffPresenter presenter;

    public SPMyStuffPresenterFunction(SPMyStuffPresenter sPMyStuffPresenter, int i) {
        this.selector = i;
        this.presenter = sPMyStuffPresenter;
    }

    @Override // z10.l_2
    public final Object invoke(Object obj) {
        // Selectors 0, 1 and 3 expect a Throwable, while 2, 4, 5 and every unlisted value expect a
        // List, so the filtered-results handler is the fallback.
        switch (this.selector) {
            case 0:
                return SPMyStuffPresenter.refreshDataAfterInitError(this.presenter, (Throwable) obj);
            case 1:
                return SPMyStuffPresenter.handleRefreshError(this.presenter, (Throwable) obj);
            case 2:
                return SPMyStuffPresenter.showEmptyItemsState(this.presenter, (List) obj);
            case 3:
                return SPMyStuffPresenter.recoverInitMyStuffError(this.presenter, (Throwable) obj);
            case 4:
                return SPMyStuffPresenter.initMyStuffSuccess(this.presenter, (List) obj);
            case 5:
                return SPMyStuffPresenter.handleRefreshSuccess(this.presenter, (List) obj);
            default:
                return SPMyStuffPresenter.onFilteredResults(this.presenter, (List) obj);
        }
    }
}
