/*
 * Implements callback and functional interfaces from RxJava, the Facebook SDK and local packages
 * in one class that holds an untyped target and an integer kind. Each interface method casts
 * target to the type its branch needs and hands it, with the incoming value, either to a static
 * helper or to the target's own invoke. Only accept, test and the GraphResponse onCompleted read
 * kind; the other methods ignore it. Whoever constructs the object must therefore keep kind,
 * target type and the interface it is used through in step with one another.
 */
package com.galvelio.mobile.screen.search.regular;

import app.registration.DispatchingFunction;

import android.graphics.Canvas;

import androidx.compose.runtime.y3_2;

import termsofuse.TermsOfUseCheck;
import app.ui.termsofuse.TermsOfUseHandler;

import predicates.BooleanPredicate;

import com.galvelio.database.dao.registration.RegistrationDaoImpl;
import com.facebook.GraphResponse;
import com.facebook.gamingservices.ContextChooseDialog;
import com.facebook.gamingservices.ContextCreateDialog;
import com.facebook.gamingservices.ContextSwitchDialog;
import com.facebook.gamingservices.cloudgaming.DaemonRequest;
import com.facebook.internal.ImageRequest;
import com.facebook.internal.ImageResponse;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.facebook.login.widget.ProfilePictureView;
import com.google.android.material.internal.g0_2;
import com.google.android.material.navigation.NavigationView;

import io.reactivex.rxjava3.core.CompletableEmitter;
import reactive.CompletableSubscriber;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;

import values.ValueConsumer;

/**
 * Dispatches callbacks to the wrapped target, chosen by kind.
 */
public final class SearchRegularCallbackAdapter implements Consumer, DaemonRequest.Callback,
        LoginClient.OnCompletedListener, ImageRequest.Callback, ValueConsumer,
        BooleanPredicate, g0_2, CompletableSubscriber, Predicate {

    /**
     * All three branches cast target to TermsOfUseCheck and unbox its invoke result as a Boolean;
     * a null result throws NullPointerException and a non-Boolean result throws
     * ClassCastException.
     */
    @Override
    public boolean test(Object object) {
        switch (kind) {
            case 22: {
                return (Boolean) ((TermsOfUseCheck) target).invoke(object);
            }
            case 23: {
                return (Boolean) ((TermsOfUseCheck) target).invoke(object);
            }
            default: {
                return (Boolean) ((TermsOfUseCheck) target).invoke(object);
            }
        }
    }

    /**
     * Each method reads its own case numbers, so a kind has meaning only together with the
     * interface through which the object is called.
     */
    public final int kind;

    /**
     * Held as Object and cast on every call, so a target of the wrong class shows up as
     * ClassCastException only when the callback fires, not at construction.
     */
    public final Object target;

    // ImageRequest.Callback
    @Override
    public void onCompleted(ImageResponse response) {
        // Ignores kind; target must be a ProfilePictureView, which is passed with the image
        // response to its static helper.
        ProfilePictureView.a((ProfilePictureView) target, response);
    }

    // com.facebook.gamingservices.cloudgaming.DaemonRequest.Callback
    @Override
    public void onCompleted(GraphResponse response) {
        // Kind 10 expects a ContextChooseDialog target and 11 a ContextCreateDialog; every other
        // kind casts target to ContextSwitchDialog.
        switch (kind) {
            case 10:
                ContextChooseDialog.a((ContextChooseDialog) target, response);
                break;
            case 11:
                ContextCreateDialog.a((ContextCreateDialog) target, response);
                break;
            default:
                ContextSwitchDialog.a((ContextSwitchDialog) target, response);
                break;
        }
    }

    // LoginClient.OnCompletedListener
    @Override
    public void onCompleted(LoginClient.Result result) {
        // Ignores kind and requires target to be a LoginFragment.
        LoginFragment.g((LoginFragment) target, result);
    }

    // Draws through NavigationView for g0_2
    public void a(Canvas canvas) {
        // Ignores kind; a target that is not a NavigationView throws ClassCastException here.
        NavigationView.a((NavigationView) target, canvas);
    }

    @Override
    public void accept(Object value) {
        // Kinds 0 to 9 forward the value through a static SearchRegularPresenter helper, casting
        // target to the function type that helper takes. Kinds 19 to 21, 26, 28 and the default
        // call invoke on a TermsOfUseHandler, 24 on a DispatchingFunction and 25 on an
        // ActionLambda. Kinds 0 and 6 share a target type, as do 2, 8 and 9, and also 4 and 7, so
        // the kind alone decides which helper is used.
        switch (kind) {
            case 0:
                SearchRegularPresenter.forwardRetryError((SearchRegularPresenterIntStringFunction) target, value);
                return;
            case 1:
                SearchRegularPresenter.forwardLastSelectedUpdate((com.galvelio.mobile.newarchitecture.domain.usecases.impl.ActionLambda) target, value);
                return;
            case 2:
                SearchRegularPresenter.forwardCountryCodeError((SearchRegularPresenterFunction) target, value);
                return;
            case 3:
                SearchRegularPresenter.forwardEmptyStateError((y3_2) target, value);
                return;
            case 4:
                SearchRegularPresenter.forwardErrorToView((com.galvelio.mobile.screen.productinfo.ProductInfoMappingFunction) target, value);
                return;
            case 5:
                SearchRegularPresenter.forwardOpenProductResult((SearchRegularPresenterStringFunction) target, value);
                return;
            case 6:
                SearchRegularPresenter.forwardOpenProductError((SearchRegularPresenterIntStringFunction) target, value);
                return;
            case 7:
                SearchRegularPresenter.forwardLastSelectedError((com.galvelio.mobile.screen.productinfo.ProductInfoMappingFunction) target, value);
                return;
            case 8:
                SearchRegularPresenter.forwardProductsResult((SearchRegularPresenterFunction) target, value);
                return;
            case 9:
                SearchRegularPresenter.forwardErrorResult((SearchRegularPresenterFunction) target, value);
                return;
            case 19: {
                ((TermsOfUseHandler) target).invoke(value);
                return;
            }
            case 20: {
                ((TermsOfUseHandler) target).invoke(value);
                return;
            }
            case 21: {
                ((TermsOfUseHandler) target).invoke(value);
                return;
            }
            case 24: {
                ((DispatchingFunction) target).invoke(value);
                return;
            }
            case 25: {
                ((com.galvelio.mobile.newarchitecture.domain.usecases.impl.ActionLambda) target).invoke(value);
                return;
            }
            case 26: {
                ((TermsOfUseHandler) target).invoke(value);
                return;
            }
            case 28: {
                ((TermsOfUseHandler) target).invoke(value);
                return;
            }
            // Any unlisted kind lands here and needs a TermsOfUseHandler target, including 10 to
            // 18, 22, 23 and 27.
            default: {
                ((TermsOfUseHandler) target).invoke(value);
            }
        }
    }

    /**
     * Neither argument is checked; the kind and target type must match the branch of whichever
     * interface method will later be called.
     */
    public SearchRegularCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // CompletableSubscriber
    @Override
    public void subscribe(CompletableEmitter emitter) {
        // Ignores kind; target must be a RegistrationDaoImpl, which receives the emitter of the
        // Completable being subscribed.
        RegistrationDaoImpl.c((RegistrationDaoImpl) target, emitter);
    }
}
