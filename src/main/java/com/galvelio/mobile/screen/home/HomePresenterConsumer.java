/*
 * Serves two interfaces through one id field. accept hands an emitted item and the stored
 * Function1 to one of eight HomePresenter error handlers. onFragmentResult hands a result key and
 * Bundle to a settings fragment. The two methods read the id differently: accept distinguishes
 * 0–7, and onFragmentResult singles out only 8.
 */
package com.galvelio.mobile.screen.home;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import kotlin.jvm.functions.Function1;

public final class HomePresenterConsumer implements n00.f_2, FragmentResultListener {
    /**
     * Not invoked here; it is handed to the static handler, which decides how to use it.
     */
    public final Function1 callback;
    public final int id;

    public HomePresenterConsumer(Function1 function1, int i) {
        this.id = i;
        this.callback = function1;
    }

    @Override // n00.f_2
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                HomePresenter.acceptOpenProductDetailsError(obj, this.callback);
                return;
            case 1:
                HomePresenter.acceptOpenProductError(obj, this.callback);
                return;
            case 2:
                HomePresenter.acceptRegisteredSecondError(obj, this.callback);
                return;
            case 3:
                HomePresenter.acceptUpgradeError(obj, this.callback);
                return;
            case 4:
                HomePresenter.acceptCheckProductError(obj, this.callback);
                return;
            case 5:
                HomePresenter.acceptOpenRegisteredError(obj, this.callback);
                return;
            case 6:
                HomePresenter.acceptRoamingTypeChangeError(obj, this.callback);
                return;
            // Catches 7 and any other id, including 8, so an instance built for fragment results
            // would reach acceptRoamingHomeError if used as a consumer.
            default:
                HomePresenter.acceptRoamingHomeError(obj, this.callback);
                return;
        }
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        // Only id 8 reaches SPSettingsFragment; every other id, 0–7 included, goes to
        // SettingsFragment.dispatchFragmentResult.
        switch (this.id) {
            case 8:
                SPSettingsFragment.invokeResultListener(this.callback, str, bundle);
                return;
            default:
                SettingsFragment.dispatchFragmentResult(this.callback, str, bundle);
                return;
        }
    }
}
