/*
 * Adapts Function1 callbacks to RxJava's Function so interactor pipelines can hand them to
 * operators. The selector chosen at construction decides which static helper receives the stored
 * callback and the incoming item; the helpers live in
 * DeleteRoamingProductsFromDatabaseUseCaseImpl, MyStuffRoamingInteractorImpl or
 * ProductDetailsInteractorImpl. Each branch downcasts the callback to the concrete class its
 * helper expects, so a selector must be paired with a matching callback class. A mismatch fails
 * with ClassCastException only when apply runs, not at construction.
 */
package com.galvelio.mobile.newarchitecture.domain.interactors.impl;

import app.dispatch.SwitchingLambda;

import app.setup.SetupLambda;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.functions.Function1;

public final class InteractorApplyFunction implements Function {
    public final int selector;
    /**
     * Callback handed to whichever helper the selector picks; its runtime class must match the
     * cast in that branch.
     */
    public final Function1 function;

    public InteractorApplyFunction(Function1 bundleCallback, int selector) {
        this.selector = selector;
        this.function = bundleCallback;
    }

    @Override
    public final Object apply(Object object) {
        Function1 bundleCallback;
        switch (this.selector) {
            // Selectors 0 to 2 serve the roaming delete use case: 0 needs a SetupLambda, and 1 and
            // 2 need a DeleteRoamingProductsFunction.
            case 0: {
                bundleCallback = this.function;
                return DeleteRoamingProductsFromDatabaseUseCaseImpl.invokeListMapper((SetupLambda)bundleCallback, object);
            }
            case 1: {
                bundleCallback = this.function;
                return DeleteRoamingProductsFromDatabaseUseCaseImpl.mapListFunction((DeleteRoamingProductsFunction)bundleCallback, object);
            }
            case 2: {
                bundleCallback = this.function;
                return DeleteRoamingProductsFromDatabaseUseCaseImpl.invokeCompletableMapper((DeleteRoamingProductsFunction)bundleCallback, object);
            }
            // Selectors 3 to 10 feed MyStuffRoamingInteractorImpl steps. They use the comparator,
            // callback, string or interactor function wrappers that sit in this same package.
            case 3: {
                bundleCallback = this.function;
                return MyStuffRoamingInteractorImpl.applyComparingFunction((MyStuffRoamingComparatorFunction)bundleCallback, object);
            }
            case 4: {
                bundleCallback = this.function;
                return MyStuffRoamingInteractorImpl.applyComparisonStepFunction((InteractorCallbackFunction)bundleCallback, object);
            }
            case 5: {
                bundleCallback = this.function;
                return MyStuffRoamingInteractorImpl.applyRetrieveInfoFunction((InteractorCallbackFunction)bundleCallback, object);
            }
            case 6: {
                bundleCallback = this.function;
                return MyStuffRoamingInteractorImpl.applyDeleteModelFunction((MyStuffRoamingStringFunction)bundleCallback, object);
            }
            case 7: {
                bundleCallback = this.function;
                return MyStuffRoamingInteractorImpl.applyUpdateLocalFunction((MyStuffRoamingInteractorFunction)bundleCallback, object);
            }
            case 8: {
                bundleCallback = this.function;
                return MyStuffRoamingInteractorImpl.applyRetrieveProductFunction((MyStuffRoamingStringFunction)bundleCallback, object);
            }
            case 9: {
                bundleCallback = this.function;
                return MyStuffRoamingInteractorImpl.applySynchronizeFunction((MyStuffRoamingInteractorFunction)bundleCallback, object);
            }
            case 10: {
                bundleCallback = this.function;
                return MyStuffRoamingInteractorImpl.applyRemoteInfoFunction((MyStuffRoamingInteractorFunction)bundleCallback, object);
            }
            // Selectors 11 to 16 serve ProductDetailsInteractorImpl: 11, 13 and 14 take a
            // ProductDetailsFunction, 12 and 16 a SetupLambda, and 15 an
            // InteractorCallbackFunction.
            case 11: {
                bundleCallback = this.function;
                return ProductDetailsInteractorImpl.applyBackendProductFetch((ProductDetailsFunction)bundleCallback, object);
            }
            case 12: {
                bundleCallback = this.function;
                return ProductDetailsInteractorImpl.applyProductRootMapper((SetupLambda)bundleCallback, object);
            }
            case 13: {
                bundleCallback = this.function;
                return ProductDetailsInteractorImpl.applyProductUpdateStep((ProductDetailsFunction)bundleCallback, object);
            }
            case 14: {
                bundleCallback = this.function;
                return ProductDetailsInteractorImpl.applySocialSharingErrorStep((ProductDetailsFunction)bundleCallback, object);
            }
            case 15: {
                bundleCallback = this.function;
                return ProductDetailsInteractorImpl.applySocialSharingStep((InteractorCallbackFunction)bundleCallback, object);
            }
            case 16: {
                bundleCallback = this.function;
                return ProductDetailsInteractorImpl.applyProductInfoMapper((SetupLambda)bundleCallback, object);
            }
            default:
        } 
        // Reached for selector 17 or any other unmatched value, for example -1 or 40. The callback
        // must then be a SwitchingLambda.
        bundleCallback = this.function;
        return ProductDetailsInteractorImpl.applySocialSharingUpdate((SwitchingLambda)bundleCallback, object);
    }
}
