/*
 * Adapts a stored Function1 to n00.n_2 so that HomePresenter flat-map steps can use it: id 0
 * flat-maps the tablet stream, 1 the upgrade details, and any other id the open-product-details
 * stream.
 */
package com.galvelio.mobile.screen.home;

import kotlin.jvm.functions.Function1;

public final class HomeMapper implements n00.n_2 {
    public final Function1 callback;
    public final int id;

    public HomeMapper(Function1 function1, int i) {
        this.id = i;
        this.callback = function1;
    }

    @Override // n00.n_2
    public final Object apply(Object obj) {
        Object flatMapTabletStream;
        Object flatMapUpgradeDetails;
        Object flatMapOpenProductDetails;
        switch (this.id) {
            case 0:
                // The callback is cast to HomePresenterLambda for id 0 but to ProductHomeLambda
                // for other ids, so the Function1 given to the constructor must be that concrete
                // class or apply throws ClassCastException.
                flatMapTabletStream = HomePresenter.flatMapTabletStream((HomePresenterLambda) this.callback, obj);
                return flatMapTabletStream;
            case 1:
                flatMapUpgradeDetails = HomePresenter.flatMapUpgradeDetails((ProductHomeLambda) this.callback, obj);
                return flatMapUpgradeDetails;
            default:
                flatMapOpenProductDetails = HomePresenter.flatMapOpenProductDetails((ProductHomeLambda) this.callback, obj);
                return flatMapOpenProductDetails;
        }
    }
}
