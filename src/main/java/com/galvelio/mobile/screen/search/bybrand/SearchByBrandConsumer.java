/*
 * Routes callbacks from the search-by-brand and regular search screens to static handlers, pairing
 * an untyped receiver with an integer selector. The single-argument accept switches on the
 * selector to choose both the handler and the receiver cast. subscribe, test, onFragmentResult and
 * the two-argument accept ignore the selector, and each casts the receiver to one fixed type.
 * Through subscribe, an instance holding a SearchBrandPagingInput acts as an RxJava
 * SingleOnSubscribe, handing the emitter to SearchByBrandRepositoryImpl. The receiver type must
 * match the path that will run, or the cast throws ClassCastException.
 */
package com.galvelio.mobile.screen.search.bybrand;

import anim.ContentBinding;

import android.os.Bundle;

import androidx.compose.runtime.y3_2;
import androidx.fragment.app.FragmentResultListener;

import com.galvelio.mobile.newarchitecture.domain.usecases.impl.ActionLambda;
import com.galvelio.mobile.screen.search.regular.SearchRegularActivity;
import com.galvelio.mobile.screen.search.regular.SearchRegularActivityFunction1;
import com.galvelio.mobile.screen.search.regular.SearchRegularPresenter;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import io.reactivex.rxjava3.functions.Predicate;

import paging.SearchBrandPagingInput;

import app.registration.DispatchingFunction;

/**
 * Because it implements RxJava's Predicate and SingleOnSubscribe, an instance can be passed
 * straight to filter or Single.create as well as to the other callback slots.
 */
public final class SearchByBrandConsumer implements n00.f_2, SingleOnSubscribe, Predicate, FragmentResultListener, n00.b_2 {
    /**
     * Used only by accept(Object). Values 0 to 28 have cases except 14, 19, 21 and 26; those four,
     * and any value outside 0 to 28, reach the default branch.
     */
    public final int switching_field;
    /**
     * Holds whatever the selected path expects, such as a presenter function, an ActionLambda, an
     * activity or a paging input. It is final and set once in the constructor.
     */
    public final Object tmp0_rcvr;

    public SearchByBrandConsumer(Object obj, int i) {
        this.switching_field = i;
        this.tmp0_rcvr = obj;
    }

    @Override // n00.f_2
    public final void accept(Object obj) {
        // Cases 0 to 13 go to SearchByBrandPresenter, 15 to 23 to SearchRegularActivity, and 24
        // onward to SearchRegularPresenter. The event object is forwarded uncast to every handler,
        // so its type is checked only inside the handler.
        switch (this.switching_field) {
            case 0:
                SearchByBrandPresenter.forwardSubscription((SearchByBrandPresenterFunction) this.tmp0_rcvr, obj);
                return;
            case 1:
                SearchByBrandPresenter.acceptHandledError((SearchByBrandPresenterFunction) this.tmp0_rcvr, obj);
                return;
            case 2:
                // Cases 2, 7, 11 and 12, and the default branch, all take a
                // ProductInfoMappingFunction from the productinfo package, so that one receiver
                // type serves both search screens.
                SearchByBrandPresenter.getCurrentProduct((com.galvelio.mobile.screen.productinfo.ProductInfoMappingFunction) this.tmp0_rcvr, obj);
                return;
            case 3:
                // Cases 3 and 9 expect a SearchByBrandKeyedFunction, and cases 8 and 13 a
                // SearchByBrandErrorFunction, so the value path and error path of one request can
                // use the same bound function.
                SearchByBrandPresenter.forwardKeyedResult((SearchByBrandKeyedFunction) this.tmp0_rcvr, obj);
                return;
            case 4:
                SearchByBrandPresenter.forwardSearchResult((SearchByBrandPresenterFunction) this.tmp0_rcvr, obj);
                return;
            case 5:
                // Case 5 casts its receiver to a type from androidx.compose.runtime rather than to
                // a function object; handing it anything else throws here.
                SearchByBrandPresenter.updateState((y3_2) this.tmp0_rcvr, obj);
                return;
            case 6:
                SearchByBrandPresenter.runAction((ActionLambda) this.tmp0_rcvr, obj);
                return;
            case 7:
                SearchByBrandPresenter.forwardProduct((com.galvelio.mobile.screen.productinfo.ProductInfoMappingFunction) this.tmp0_rcvr, obj);
                return;
            case 8:
                SearchByBrandPresenter.forwardBrandError((SearchByBrandErrorFunction) this.tmp0_rcvr, obj);
                return;
            case 9:
                SearchByBrandPresenter.forwardKeyedError((SearchByBrandKeyedFunction) this.tmp0_rcvr, obj);
                return;
            case 10:
                SearchByBrandPresenter.forwardPagingInput((SearchByBrandPresenterFunction) this.tmp0_rcvr, obj);
                return;
            case 11:
                SearchByBrandPresenter.forwardMappedProduct((com.galvelio.mobile.screen.productinfo.ProductInfoMappingFunction) this.tmp0_rcvr, obj);
                return;
            case 12:
                SearchByBrandPresenter.forwardMappedResult((com.galvelio.mobile.screen.productinfo.ProductInfoMappingFunction) this.tmp0_rcvr, obj);
                return;
            case 13:
                SearchByBrandPresenter.forwardBrandProduct((SearchByBrandErrorFunction) this.tmp0_rcvr, obj);
                return;
            case 15:
                SearchRegularActivity.onNoConnectionTapEvent((SearchRegularActivityFunction1) this.tmp0_rcvr, obj);
                return;
            case 16:
                SearchRegularActivity.onSearchClickEvent((SearchRegularActivityFunction1) this.tmp0_rcvr, obj);
                return;
            case 17:
                SearchRegularActivity.onSearchTextEvent((SearchRegularActivityFunction1) this.tmp0_rcvr, obj);
                return;
            case 18:
                SearchRegularActivity.onSearchTextChangedEvent((SearchRegularActivityFunction1) this.tmp0_rcvr, obj);
                return;
            case 20:
                SearchRegularActivity.onKeyboardActionEvent((SearchRegularActivityFunction1) this.tmp0_rcvr, obj);
                return;
            case 22:
                SearchRegularActivity.onClearTapEvent((SearchRegularActivityFunction1) this.tmp0_rcvr, obj);
                return;
            case 23:
                SearchRegularActivity.onBackPressedEvent((SearchRegularActivityFunction1) this.tmp0_rcvr, obj);
                return;
            case 24:
                SearchRegularPresenter.forwardSearchText((com.galvelio.mobile.screen.search.regular.SearchRegularPresenterStringFunction) this.tmp0_rcvr, obj);
                return;
            case 25:
                SearchRegularPresenter.forwardDispatch((DispatchingFunction) this.tmp0_rcvr, obj);
                return;
            case 27:
                SearchRegularPresenter.forwardSearchResult((com.galvelio.mobile.screen.search.regular.SearchRegularPresenterBooleanFunction) this.tmp0_rcvr, obj);
                return;
            case 28:
                SearchRegularPresenter.forwardRecord((com.galvelio.mobile.screen.search.regular.SearchRegularPresenterFunction) this.tmp0_rcvr, obj);
                return;
            // Reached by 14, 19, 21 and 26 and by any value above 28 or below 0, all of which need
            // a ProductInfoMappingFunction receiver.
            default:
                SearchRegularPresenter.forwardError((com.galvelio.mobile.screen.productinfo.ProductInfoMappingFunction) this.tmp0_rcvr, obj);
                return;
        }
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        // Ignores the selector. The receiver is the SearchRegularActivity itself, and the request
        // key and Bundle pass through unchanged.
        SearchRegularActivity.onFragmentResult((SearchRegularActivity) this.tmp0_rcvr, str, bundle);
    }

    @Override // n00.o_2
    public final boolean test(Object obj) {
        // Ignores the selector and requires a ProductInfoMappingFunction receiver; the answer from
        // matchesItem is returned unchanged.
        return SearchRegularActivity.matchesItem((com.galvelio.mobile.screen.productinfo.ProductInfoMappingFunction) this.tmp0_rcvr, obj);
    }

    @Override // n00.b_2
    public final void accept(Object obj, Object obj2) {
        // Ignores the selector. The receiver must be a ContentBinding, and both values are
        // forwarded in the order received.
        SearchRegularPresenter.acceptContent((ContentBinding) this.tmp0_rcvr, obj, obj2);
    }

    @Override // h00.e0_2
    public final void subscribe(SingleEmitter emitter) {
        // Runs once for each subscriber of a Single created from this instance. The receiver is
        // the paging input, and the emitter is handed over so the repository can signal success or
        // error.
        SearchByBrandRepositoryImpl.subscribeBrandProducts((SearchBrandPagingInput) this.tmp0_rcvr, emitter);
    }
}
