/*
 * Routes callbacks from several interfaces to static handlers in the product-info, rating,
 * registration and search-by-brand screens, each instance holding one receiver object and one
 * integer selector. The single-argument accept switches on the selector to choose both the handler
 * and the cast applied to the receiver. The two-argument accept, apply, test and onFragmentResult
 * ignore the selector, and each casts the receiver to one fixed type. Whoever constructs an
 * instance must therefore pair the selector and receiver so that the cast on the path that will
 * run succeeds; otherwise a ClassCastException is thrown at call time.
 */
package com.galvelio.mobile.screen.productinfo;

import android.os.Bundle;

import androidx.compose.runtime.d0_2;
import androidx.fragment.app.FragmentResultListener;

import com.galvelio.mobile.newarchitecture.domain.usecases.impl.ActionLambda;
import com.galvelio.mobile.screen.rating.ThanksRatingFragment;
import com.galvelio.mobile.screen.rating.WelcomeRatingFragment;
import com.galvelio.mobile.screen.rating.WelcomeRatingFunction;
import com.galvelio.mobile.screen.registration.RegisteredPresenter;
import com.galvelio.mobile.screen.registration.RegisteredPresenterFunction;
import com.galvelio.mobile.screen.search.bybrand.SPSearchByBrandActivity;
import com.galvelio.mobile.screen.search.bybrand.SPSearchByBrandFunction;
import com.galvelio.mobile.screen.search.bybrand.SearchByBrandPresenter;
import com.galvelio.mobile.screen.search.bybrand.SearchByBrandPresenterFunction;

import app.dispatch.DispatchFunction;

import n00.o_2;

import norrovik.AuthorizationCallback;

public final class ProductInfoDispatcher implements n00.f_2, n00.c_2, FragmentResultListener, o_2, n00.b_2 {
    /**
     * Used only by accept(Object). Values 0 to 27 have cases except 2, 19 and 24, and those three,
     * together with any value above 27 or below 0, reach the default branch.
     */
    public final int switching_field;
    /**
     * Passed as the first argument of every handler. It is declared as Object because its expected
     * runtime type differs per selector and per interface method: for example,
     * ProductInfoPresenterFunction for selector 0 but ActionLambda for 8.
     */
    public final Object tmp0_rcvr;

    public ProductInfoDispatcher(Object obj, int i) {
        this.switching_field = i;
        this.tmp0_rcvr = obj;
    }

    @Override // n00.f_2
    public final void accept(Object obj) {
        // Each branch returns right after its handler, so one handler runs per call, and the event
        // object is forwarded uncast. Example: selector 9 casts the receiver to DispatchFunction
        // and calls ThanksRatingFragment.setRatingForStats with the event as given.
        switch (this.switching_field) {
            case 0:
                ProductInfoPresenter.acceptProductInfo((ProductInfoPresenterFunction) this.tmp0_rcvr, obj);
                return;
            case 1:
                ProductInfoPresenter.acceptMappedProductInfo((ProductInfoMappingFunction) this.tmp0_rcvr, obj);
                return;
            // There is no case for 2, so an instance built with 2 goes to the default branch
            // rather than to a ProductInfoPresenter handler.
            case 3:
                ProductInfoPresenter.acceptSocialSharingStatus((ProductInfoPresenterFunction) this.tmp0_rcvr, obj);
                return;
            case 4:
                ProductInfoPresenter.acceptMappedResult((ProductInfoMappingFunction) this.tmp0_rcvr, obj);
                return;
            case 5:
                ProductInfoPresenter.acceptBackgroundImage((ProductInfoPresenterFunction) this.tmp0_rcvr, obj);
                return;
            case 6:
                ProductInfoPresenter.acceptBackgroundImage2((ProductInfoMappingFunction) this.tmp0_rcvr, obj);
                return;
            case 7:
                ProductInfoPresenter.acceptSaveStatus((ProductInfoPresenterFunction) this.tmp0_rcvr, obj);
                return;
            case 8:
                ProductInfoPresenter.acceptActionResult((ActionLambda) this.tmp0_rcvr, obj);
                return;
            // Selectors 9 to 12 target the rating fragments, 13 to 18 RegisteredPresenter, and 20
            // to 27 SPSearchByBrandActivity.
            case 9:
                ThanksRatingFragment.setRatingForStats((DispatchFunction) this.tmp0_rcvr, obj);
                return;
            case 10:
                WelcomeRatingFragment.onRatingEvent((WelcomeRatingFunction) this.tmp0_rcvr, obj);
                return;
            case 11:
                WelcomeRatingFragment.onSubmitEvent((WelcomeRatingFunction) this.tmp0_rcvr, obj);
                return;
            case 12:
                WelcomeRatingFragment.onCloseEvent((WelcomeRatingFunction) this.tmp0_rcvr, obj);
                return;
            case 13:
                RegisteredPresenter.onRegistrationResult((RegisteredPresenterFunction) this.tmp0_rcvr, obj);
                return;
            case 14:
                RegisteredPresenter.onMappingResult((ProductInfoMappingFunction) this.tmp0_rcvr, obj);
                return;
            case 15:
                RegisteredPresenter.onMappingError((ProductInfoMappingFunction) this.tmp0_rcvr, obj);
                return;
            case 16:
                RegisteredPresenter.onMarketingResult((RegisteredPresenterFunction) this.tmp0_rcvr, obj);
                return;
            case 17:
                RegisteredPresenter.onMappingComplete((ProductInfoMappingFunction) this.tmp0_rcvr, obj);
                return;
            case 18:
                RegisteredPresenter.onMarketingError((RegisteredPresenterFunction) this.tmp0_rcvr, obj);
                return;
            case 20:
                SPSearchByBrandActivity.onNoConnectionTapEvent((SPSearchByBrandFunction) this.tmp0_rcvr, obj);
                return;
            case 21:
                SPSearchByBrandActivity.onSearchByBrandClickEvent((SPSearchByBrandFunction) this.tmp0_rcvr, obj);
                return;
            case 22:
                SPSearchByBrandActivity.onSearchTextEvent((SPSearchByBrandFunction) this.tmp0_rcvr, obj);
                return;
            case 23:
                SPSearchByBrandActivity.onSearchTextChangedEvent((SPSearchByBrandFunction) this.tmp0_rcvr, obj);
                return;
            case 25:
                SPSearchByBrandActivity.onShowAllProductsEvent((SPSearchByBrandFunction) this.tmp0_rcvr, obj);
                return;
            case 26:
                SPSearchByBrandActivity.onSearchClearTapEvent((SPSearchByBrandFunction) this.tmp0_rcvr, obj);
                return;
            case 27:
                SPSearchByBrandActivity.onBackButtonEvent((SPSearchByBrandFunction) this.tmp0_rcvr, obj);
                return;
            // Reached by 2, 19 and 24 and by every value outside 0 to 27, so such an instance
            // needs a SearchByBrandPresenterFunction receiver; any other receiver type makes this
            // cast throw.
            default:
                SearchByBrandPresenter.forwardPresenterEvent((SearchByBrandPresenterFunction) this.tmp0_rcvr, obj);
                return;
        }
    }

    @Override // n00.c_2
    public final Object apply(Object obj, Object obj2) {
        // Ignores the selector. The receiver must be an AuthorizationCallback, both arguments go
        // to combineResults in the order received, and its result is returned unchanged.
        return ProductInfoPresenter.combineResults((AuthorizationCallback) this.tmp0_rcvr, obj, obj2);
    }

    @Override // n00.b_2
    public final void accept(Object obj, Object obj2) {
        // Ignores the selector. The receiver must be of the type cast to here, and both values are
        // forwarded in the order received.
        SearchByBrandPresenter.updateComposeState((d0_2) this.tmp0_rcvr, obj, obj2);
    }

    @Override // n00.o_2
    public final boolean test(Object obj) {
        // Ignores the selector and requires a ProductInfoMappingFunction receiver; the boolean
        // from invokeBooleanPredicate is returned unchanged.
        return SPSearchByBrandActivity.invokeBooleanPredicate((ProductInfoMappingFunction) this.tmp0_rcvr, obj);
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        // Ignores the selector. Here the receiver is the SPSearchByBrandActivity itself, and the
        // request key and result Bundle pass through unchanged.
        SPSearchByBrandActivity.onFragmentResult((SPSearchByBrandActivity) this.tmp0_rcvr, str, bundle);
    }
}
