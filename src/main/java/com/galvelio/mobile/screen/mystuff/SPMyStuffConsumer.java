/*
 * Serves as a shared callback object for the my-stuff, NPS and product-info screens, implementing
 * a one-argument accept, a boolean test, a fragment-result listener and a subscribe callback. The
 * accept and test methods switch on the selector to choose a static handler and cast the untyped
 * target to the type that handler expects. The result-listener and subscribe callbacks ignore the
 * selector and use the target as an NPSActivity or NPSPresenter. Selector and target are fixed at
 * construction, so each instance is built for one route.
 */
package com.galvelio.mobile.screen.mystuff;

import app.registration.DispatchingFunction;
import app.setup.SetupLambda;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.galvelio.mobile.newarchitecture.domain.usecases.impl.ActionLambda;
import com.galvelio.mobile.screen.nps.BlackBoxLambda;
import com.galvelio.mobile.screen.nps.ManufacturerLogoLambda;
import com.galvelio.mobile.screen.nps.NPSActivity;
import com.galvelio.mobile.screen.nps.NPSPresenter;
import com.galvelio.mobile.screen.nps.NpsAnalyticsLambda;
import com.galvelio.mobile.screen.productinfo.ProductInfoPresenter;
import com.galvelio.mobile.screen.productinfo.ProductInfoPresenterFunction;

import h00.c0_2;
import h00.e0_2;

import java.io.IOException;

import n00.o_2;

public final class SPMyStuffConsumer implements n00.f_2, o_2, FragmentResultListener, e0_2 {
    public final int selector;
    /**
     * Receiver for the chosen handler. Its required type varies with the selector, from
     * SPMyStuffFragmentFunction for 0 to ProductInfoPresenterFunction for 28, and a wrong type
     * fails only when the callback runs.
     */
    public final Object target;

    public SPMyStuffConsumer(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        // The selector is not read: the target must be an NPSActivity, and the key and bundle pass
        // through unchanged.
        NPSActivity.onFragmentResult((NPSActivity) this.target, str, bundle);
    }

    @Override // h00.e0_2
    public final void subscribe(c0_2 emitter) throws IOException {
        // Also ignores the selector; the target must be an NPSPresenter, and any IOException from
        // the handler leaves through this method's throws clause.
        NPSPresenter.sendNpsAnalyticsSubscribe((NPSPresenter) this.target, emitter);
    }

    @Override // n00.o_2
    public final boolean test(Object obj) {
        // Only selector 3 has its own arm, with a SetupLambda target; every other value tests
        // through the empty-check handler, so those instances need an SPMyStuffErrorMapper target.
        switch (this.selector) {
            case 3:
                return SPMyStuffFragment.isBooleanMapped((SetupLambda) this.target, obj);
            default:
                return SPMyStuffPresenter.matchesEmptyCheck((SPMyStuffErrorMapper) this.target, obj);
        }
    }

    @Override // n00.f_2
    public final void accept(Object obj) {
        // Selector 3 has no arm here because it belongs to test. Selectors 3, 8, 19 and 20, and
        // any value above 28, fall to the default arm, which calls the product-info registrations
        // handler with an ActionLambda target.
        switch (this.selector) {
            case 0:
                SPMyStuffFragment.consumeSearchIconClick((SPMyStuffFragmentFunction) this.target, obj);
                return;
            case 1:
                SPMyStuffFragment.consumeClearClick((SPMyStuffFragmentFunction) this.target, obj);
                return;
            case 2:
                SPMyStuffFragment.consumeTextFilter((SPMyStuffFragmentFunction) this.target, obj);
                return;
            case 4:
                SPMyStuffFragment.consumeViewAllClick((SPMyStuffFragmentFunction) this.target, obj);
                return;
            case 5:
                // Selectors 5 to 18 route to SPMyStuffPresenter, and the target type follows the
                // handler: 11, 13, 14, 15 and 17 take an SPMyStuffErrorMapper, and 16 an
                // SPMyStuffProductFunction.
                SPMyStuffPresenter.consumeFilterError((SetupLambda) this.target, obj);
                return;
            case 6:
                SPMyStuffPresenter.applyRefreshAndFilter((ActionLambda) this.target, obj);
                return;
            case 7:
                SPMyStuffPresenter.consumeRefreshError((SPMyStuffPresenterFunction) this.target, obj);
                return;
            case 9:
                SPMyStuffPresenter.consumeCheckItems((SPMyStuffPresenterFunction) this.target, obj);
                return;
            case 10:
                SPMyStuffPresenter.consumeInitMyStuff((SPMyStuffPresenterFunction) this.target, obj);
                return;
            case 11:
                SPMyStuffPresenter.consumeInitMyStuffError((SPMyStuffErrorMapper) this.target, obj);
                return;
            case 12:
                SPMyStuffPresenter.consumeHandleErrorResult((SPMyStuffPresenterFunction) this.target, obj);
                return;
            case 13:
                SPMyStuffPresenter.consumeHandleError((SPMyStuffErrorMapper) this.target, obj);
                return;
            case 14:
                SPMyStuffPresenter.consumeRemoveLocalResult((SPMyStuffErrorMapper) this.target, obj);
                return;
            case 15:
                SPMyStuffPresenter.consumeRoamingRemoveError((SPMyStuffErrorMapper) this.target, obj);
                return;
            case 16:
                SPMyStuffPresenter.consumeUpdateProduct((SPMyStuffProductFunction) this.target, obj);
                return;
            case 17:
                SPMyStuffPresenter.consumeUpdateProductError((SPMyStuffErrorMapper) this.target, obj);
                return;
            case 18:
                SPMyStuffPresenter.consumeFilterResults((SPMyStuffPresenterFunction) this.target, obj);
                return;
            case 21:
                // Selectors 21 to 27 route to NPSPresenter; 22 and 24 share the ActionLambda
                // target type but call different handlers.
                NPSPresenter.acceptSendNpsAnalytics((NpsAnalyticsLambda) this.target, obj);
                return;
            case 22:
                NPSPresenter.acceptInitData((ActionLambda) this.target, obj);
                return;
            case 23:
                NPSPresenter.acceptLoadManufactureLogo((ManufacturerLogoLambda) this.target, obj);
                return;
            case 24:
                NPSPresenter.acceptSendGoogleAnalyticsAction((ActionLambda) this.target, obj);
                return;
            case 25:
                NPSPresenter.acceptSendGoogleAnalyticsResult((SPMyStuffErrorMapper) this.target, obj);
                return;
            case 26:
                NPSPresenter.acceptHandleSuccessBlackBox((BlackBoxLambda) this.target, obj);
                return;
            case 27:
                NPSPresenter.acceptHandleSuccessBlackBoxError((DispatchingFunction) this.target, obj);
                return;
            case 28:
                // 28 is the only product-info arm besides the default below.
                ProductInfoPresenter.invokeManufacturerLogosConsumerOne((ProductInfoPresenterFunction) this.target, obj);
                return;
            default:
                ProductInfoPresenter.invokeRegistrationsConsumerOneZero((ActionLambda) this.target, obj);
                return;
        }
    }
}
