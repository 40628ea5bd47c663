/*
 * Routes callbacks from several listener interfaces to static handlers on home-screen classes, so
 * one object type serves many call sites. Each instance pairs a selector with a target. The
 * one-argument accept switches on the selector to pick a handler and casts the target to the type
 * that handler takes, and the two-argument accept does the same for three bi-consumer handlers.
 * The window-insets and fragment-result callbacks ignore the selector and use the target directly
 * as an activity or fragment. Both fields are set once in the constructor, so a given instance
 * always takes the same route.
 */
package com.galvelio.mobile.screen.home;

import dispatch.DispatchLambda;
import registration.HeaderBinding;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentResultListener;

import com.galvelio.mobile.newarchitecture.domain.usecases.impl.ActionLambda;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

/**
 * Each instance serves one call site. The creator must pass a target whose type matches the
 * handler the selector picks, because every arm casts without a check and a mismatch throws
 * ClassCastException when the callback fires, not at construction.
 */
public final class HomeDispatchConsumer implements n00.f_2, OnApplyWindowInsetsListener, n00.b_2, FragmentResultListener {
    /**
     * Picks the handler arm. Selectors 12 and 20 name bi-consumer handlers, and the others listed
     * in the one-argument accept name single-value handlers.
     */
    public final int selector;
    /**
     * Receiver passed as the first argument to the chosen static handler; its required type
     * differs per selector, for example HomeErrorHandler for 0 and HeaderBinding for 17.
     */
    public final Object target;

    public HomeDispatchConsumer(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override // x4.h0_2
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The selector is not read here: the target must be a HomePageActivity, and the returned
        // insets come straight from the activity's handler.
        return HomePageActivity.applyWindowInsets((HomePageActivity) this.target, view, insets);
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        // Also ignores the selector; the target must be an SPHomeFragment, and the request key and
        // result bundle are passed through unchanged.
        SPHomeFragment.onAccountSettingsResult((SPHomeFragment) this.target, str, bundle);
    }

    @Override // n00.f_2
    public final void accept(Object obj) {
        // Selectors with no arm here, such as 12, 20, 24 or 25, and any value above 28 reach the
        // default arm, call the same handler as 5 and cast the target to HomeErrorHandler.
        switch (this.selector) {
            case 0:
                SPHomePageActivity$updateMyStuff$1$1.invokeConsumer((HomeErrorHandler) this.target, obj);
                return;
            case 1:
                SettingsFragment$updateMyStuff$1$1.invokeResultListener((HomeErrorHandler) this.target, obj);
                return;
            case 2:
                HomePageActivity.forwardToConsumer((HomeErrorHandler) this.target, obj);
                return;
            case 3:
                HomePageActivity.forwardResultValue((HomeErrorHandler) this.target, obj);
                return;
            case 4:
                HomePageActivity.forwardMyStuffValue((HomeErrorHandler) this.target, obj);
                return;
            case 5:
            default:
                SPHomePageActivity.onCompletionUpdated((HomeErrorHandler) this.target, obj);
                return;
            case 6:
                HomePageHelper.consumeVdsResult((HomeErrorHandler) this.target, obj);
                return;
            case 7:
                HomePageHelper.acceptCopyTutorialVdsResult((HomeErrorHandler) this.target, obj);
                return;
            case 8:
                // From here on the arms route to HomePresenter with varying target types: 8 and 21
                // take a DispatchLambda, 10 an ActionLambda, and 9, 11, 18, 19, 22 and 23 a
                // HomePresenterLambda.
                HomePresenter.acceptOpenProductDetails((DispatchLambda) this.target, obj);
                return;
            case 9:
                HomePresenter.acceptOpenProduct((HomePresenterLambda) this.target, obj);
                return;
            case 10:
                HomePresenter.acceptOpenProductModel((ActionLambda) this.target, obj);
                return;
            case 11:
                HomePresenter.acceptRegisteredError((HomePresenterLambda) this.target, obj);
                return;
            case 13:
                HomePresenter.acceptUpgradeResult((HomePresenterProductLambda) this.target, obj);
                return;
            case 14:
                HomePresenter.acceptLogoutResult((HomeErrorHandler) this.target, obj);
                return;
            case 15:
                HomePresenter.acceptMyStuffItemDeleted((HomeErrorHandler) this.target, obj);
                return;
            case 16:
                HomePresenter.acceptRoamingDeleteResult((HomeErrorHandler) this.target, obj);
                return;
            case 17:
                HomePresenter.acceptCheckProduct((HeaderBinding) this.target, obj);
                return;
            case 18:
                HomePresenter.acceptLoadTabletError((HomePresenterLambda) this.target, obj);
                return;
            case 19:
                HomePresenter.acceptOpenRegisteredProduct((HomePresenterLambda) this.target, obj);
                return;
            case 21:
                HomePresenter.acceptOpenRegisteredDone((DispatchLambda) this.target, obj);
                return;
            case 22:
                HomePresenter.acceptOpenBrandSubscribe((HomePresenterLambda) this.target, obj);
                return;
            case 23:
                HomePresenter.acceptLoadTabletItems((HomePresenterLambda) this.target, obj);
                return;
            case 26:
                SPHomePageActivity.onMyStuffUpdated((HomeErrorHandler) this.target, obj);
                return;
            case 27:
                SPHomePageActivity.onTabletUpdated((HomeErrorHandler) this.target, obj);
                return;
            case 28:
                SPHomePageActivity.onSettingsUpdated((HomeErrorHandler) this.target, obj);
                return;
        }
    }

    @Override // n00.b_2
    public final void accept(Object obj, Object obj2) {
        // Only 12 and 20 have their own arms, and every other selector goes to the details
        // handler, so any instance used through this method must hold a HomePresenterBiFunction.
        switch (this.selector) {
            case 12:
                HomePresenter.acceptUpgradeBiConsumer((HomePresenterBiFunction) this.target, obj, obj2);
                return;
            case 20:
                HomePresenter.acceptRegisteredBiConsumer((HomePresenterBiFunction) this.target, obj, obj2);
                return;
            default:
                HomePresenter.acceptDetailsBiConsumer((HomePresenterBiFunction) this.target, obj, obj2);
                return;
        }
    }
}
