/*
 * Function1 bound to a HomePresenter; the id picks one of seven presenter methods, and the
 * argument is cast to suit that method. The casts are Throwable for id 0 and the default, l00.b_2
 * for ids 1, 4 and 5, and List for ids 2 and 3. HomeMapper casts its callback to this class for
 * its id 0, the tablet-stream flat-map.
 */
package com.galvelio.mobile.screen.home;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class HomePresenterLambda implements Function1 {
    public final HomePresenter presenter;
    public final int id;

    public HomePresenterLambda(HomePresenter homePresenter, int i) {
        this.id = i;
        this.presenter = homePresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object subscribeTabletHomeErrorHandling;
        Object resumeTabletLoadAfterError;
        Object showLockScreenForProduct;
        Object applyRegisteredList;
        Object updateTabletMyStuffView;
        Object showLoaderForRegistered;
        Object showLockScreenForBrand;
        // An argument of the wrong type for the chosen id fails with ClassCastException before the
        // presenter method runs.
        switch (this.id) {
            case 0:
                resumeTabletLoadAfterError = HomePresenter.resumeTabletLoadAfterError(this.presenter, (Throwable) obj);
                return resumeTabletLoadAfterError;
            case 1:
                showLockScreenForProduct = HomePresenter.showLockScreenForProduct(this.presenter, (l00.b_2) obj);
                return showLockScreenForProduct;
            case 2:
                applyRegisteredList = HomePresenter.applyRegisteredList(this.presenter, (List) obj);
                return applyRegisteredList;
            case 3:
                updateTabletMyStuffView = HomePresenter.updateTabletMyStuffView(this.presenter, (List) obj);
                return updateTabletMyStuffView;
            case 4:
                showLoaderForRegistered = HomePresenter.showLoaderForRegistered(this.presenter, (l00.b_2) obj);
                return showLoaderForRegistered;
            case 5:
                showLockScreenForBrand = HomePresenter.showLockScreenForBrand(this.presenter, (l00.b_2) obj);
                return showLockScreenForBrand;
            default:
                // Takes id 6 and every other unmatched id.
                subscribeTabletHomeErrorHandling = HomePresenter.subscribeTabletHomeErrorHandling(this.presenter, (Throwable) obj);
                return subscribeTabletHomeErrorHandling;
        }
    }
}
