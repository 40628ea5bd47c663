/*
 * Adapts many one-argument callbacks to RxJava's Function so one class can serve use cases,
 * repositories, presenters and screens. The selector set at construction fixes which static helper
 * gets the stored callback and each item passed to apply. Branches 0 to 26 downcast the callback
 * to the class their helper expects and return that helper's result. From 27 on the callback is
 * invoked directly after a null check. Selector and callback class are not checked against each
 * other at construction, so a mismatch appears only as a ClassCastException on the first item.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases.impl;

import core.ProductUpdateLambda;

import app.dispatch.DispatchFunction;
import app.dispatch.SwitchingLambda;
import app.registration.DispatchingFunction;
import app.registration.MultiplexFunction;
import app.setup.SetupLambda;

import com.galvelio.mobile.persistance.ProcedureRepositoryImpl;
import com.galvelio.mobile.screen.base.InstructionPresenter;
import com.galvelio.mobile.screen.base.PresenterInvoker;
import com.galvelio.mobile.screen.brand.SPBrandsActivity;
import com.galvelio.mobile.screen.mystuff.SPMyStuffFragment;
import com.galvelio.mobile.screen.mystuff.SPMyStuffPresenter;
import com.galvelio.mobile.screen.mystuff.SPMyStuffPresenterFunction;
import com.galvelio.mobile.screen.mystuff.SPMyStuffProductFunction;
import com.galvelio.mobile.screen.productinfo.ProductInfoMappingFunction;
import com.galvelio.mobile.screen.search.bybrand.SPSearchByBrandActivity;
import com.galvelio.mobile.screen.search.bybrand.SearchByBrandPresenter;
import com.galvelio.mobile.screen.search.bybrand.SearchByBrandPresenterFunction;
import com.galvelio.mobile.screen.search.bybrand.SearchByBrandRepositoryImpl;
import com.galvelio.mobile.screen.search.regular.SearchRegularActivity;
import com.galvelio.mobile.screen.search.regular.SearchRegularPresenter;
import com.galvelio.mobile.screen.search.regular.SearchRegularPresenterBooleanFunction;
import com.galvelio.mobile.screen.search.regular.SearchRegularPresenterFunction;

import completable.CompletableTask;

import factory.CompletableFactory;

import java.util.List;
import java.util.Objects;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.functions.Function1;

public final class UseCaseApplyFunction implements Function {
    public final int selector;
    /**
     * Stored as a raw Function1 and cast in each branch, so its runtime class decides which
     * selectors can work with it.
     */
    public final Function1 function;

    public UseCaseApplyFunction(Function1 bundleCallback, int selector) {
        this.selector = selector;
        this.function = bundleCallback;
    }

    @Override
    public final Object apply(Object object) {
        Function1 bundleCallback2;
        switch (this.selector) {
            // Selectors 0 and 1 both take a ProductUpdateLambda and route to two different mappers
            // of UpdateLocalMyStuffProductUseCaseImpl.
            case 0: {
                bundleCallback2 = this.function;
                return UpdateLocalMyStuffProductUseCaseImpl.applyMapper((ProductUpdateLambda)bundleCallback2, object);
            }
            case 1: {
                bundleCallback2 = this.function;
                return UpdateLocalMyStuffProductUseCaseImpl.applyMapperAlt((ProductUpdateLambda)bundleCallback2, object);
            }
            // Selectors 2 to 5 serve UpdateProductAfterDownloadUseCaseImpl: 2 expects a
            // ProductUpdateLambda, 3 and 5 an UpdateProductAfterDownloadFunction, and 4 a
            // DispatchFunction.
            case 2: {
                bundleCallback2 = this.function;
                return UpdateProductAfterDownloadUseCaseImpl.mapToUpdateResult((ProductUpdateLambda)bundleCallback2, object);
            }
            case 3: {
                bundleCallback2 = this.function;
                return UpdateProductAfterDownloadUseCaseImpl.mapToMaybe((UpdateProductAfterDownloadFunction)bundleCallback2, object);
            }
            case 4: {
                bundleCallback2 = this.function;
                return UpdateProductAfterDownloadUseCaseImpl.mapToProductDBO((DispatchFunction)bundleCallback2, object);
            }
            case 5: {
                bundleCallback2 = this.function;
                return UpdateProductAfterDownloadUseCaseImpl.mapToSecuredProductDBO((UpdateProductAfterDownloadFunction)bundleCallback2, object);
            }
            // Selector 6 serves token validation and selector 7 the procedure repository, each
            // with its own callback class.
            case 6: {
                bundleCallback2 = this.function;
                return ValidateTokenUseCaseImpl.applyTokenMapper((ActionLambda)bundleCallback2, object);
            }
            case 7: {
                bundleCallback2 = this.function;
                return ProcedureRepositoryImpl.applyProcedureFunction((DispatchingFunction)bundleCallback2, object);
            }
            // Selectors 8 to 26 serve presenter, activity, fragment and repository code in the
            // screen packages. The chosen helper, not this class, decides what the item becomes.
            case 8: {
                bundleCallback2 = this.function;
                return InstructionPresenter.applySaveMapper((PresenterInvoker)bundleCallback2, object);
            }
            case 9: {
                bundleCallback2 = this.function;
                return InstructionPresenter.applyProductMapper((DispatchFunction)bundleCallback2, object);
            }
            case 10: {
                bundleCallback2 = this.function;
                return SPBrandsActivity.mapToText((SetupLambda)bundleCallback2, object);
            }
            case 11: {
                bundleCallback2 = this.function;
                return SPMyStuffFragment.mapToString((SetupLambda)bundleCallback2, object);
            }
            // Selectors 12 to 14 all feed SPMyStuffPresenter. 12 and 13 share
            // SPMyStuffPresenterFunction, so picking the wrong one of those two causes no cast
            // error.
            case 12: {
                bundleCallback2 = this.function;
                return SPMyStuffPresenter.mapInitRecovery((SPMyStuffPresenterFunction)bundleCallback2, object);
            }
            case 13: {
                bundleCallback2 = this.function;
                return SPMyStuffPresenter.mapInitMyStuffData((SPMyStuffPresenterFunction)bundleCallback2, object);
            }
            case 14: {
                bundleCallback2 = this.function;
                return SPMyStuffPresenter.mapUpdateProductResult((SPMyStuffProductFunction)bundleCallback2, object);
            }
            case 15: {
                bundleCallback2 = this.function;
                return SPSearchByBrandActivity.invokeStringMapper((ProductInfoMappingFunction)bundleCallback2, object);
            }
            // Selectors 16 to 19 feed SearchByBrandPresenter: 16 and 18 share
            // SearchByBrandPresenterFunction, 17 uses SwitchingLambda and 19 uses
            // MultiplexFunction.
            case 16: {
                bundleCallback2 = this.function;
                return SearchByBrandPresenter.applyLocalSearchMapper((SearchByBrandPresenterFunction)bundleCallback2, object);
            }
            case 17: {
                bundleCallback2 = this.function;
                return SearchByBrandPresenter.castOpenProductResult((SwitchingLambda)bundleCallback2, object);
            }
            case 18: {
                bundleCallback2 = this.function;
                return SearchByBrandPresenter.applyProductMapper((SearchByBrandPresenterFunction)bundleCallback2, object);
            }
            case 19: {
                bundleCallback2 = this.function;
                return SearchByBrandPresenter.applySearchResultMapper((MultiplexFunction)bundleCallback2, object);
            }
            // Selectors 20 to 22 feed SearchByBrandRepositoryImpl. Selector 20 shares
            // ProductInfoMappingFunction with selectors 15, 23, 28 and the default branch.
            case 20: {
                bundleCallback2 = this.function;
                return SearchByBrandRepositoryImpl.invokeBrandProductsMapper((ProductInfoMappingFunction)bundleCallback2, object);
            }
            case 21: {
                bundleCallback2 = this.function;
                return SearchByBrandRepositoryImpl.invokeLocalProductsMapper((DispatchFunction)bundleCallback2, object);
            }
            case 22: {
                bundleCallback2 = this.function;
                return SearchByBrandRepositoryImpl.invokeLocalProductsFilter((ActionLambda)bundleCallback2, object);
            }
            case 23: {
                bundleCallback2 = this.function;
                return SearchRegularActivity.mapToString((ProductInfoMappingFunction)bundleCallback2, object);
            }
            // Selectors 24 to 26 feed SearchRegularPresenter, each with its own callback class.
            case 24: {
                bundleCallback2 = this.function;
                return SearchRegularPresenter.mapSearchResult((SearchRegularPresenterBooleanFunction)bundleCallback2, object);
            }
            case 25: {
                bundleCallback2 = this.function;
                return SearchRegularPresenter.mapToProductEntity((SearchRegularPresenterFunction)bundleCallback2, object);
            }
            case 26: {
                bundleCallback2 = this.function;
                return SearchRegularPresenter.mapToProductSource((SwitchingLambda)bundleCallback2, object);
            }
            // Selector 27 calls the callback itself instead of a helper. A null item throws
            // NullPointerException before the factory runs. The result is cast to CompletableTask,
            // so the factory must return one or the cast throws.
            case 27: {
                CompletableFactory completableFactory = (CompletableFactory)this.function;
                Objects.requireNonNull(object);
                return (CompletableTask)completableFactory.invoke(object);
            }
            // Selector 28 applies the ProductInfoMappingFunction directly and casts its result to
            // a raw List. A null item is rejected first, so the function never receives null.
            case 28: {
                ProductInfoMappingFunction productInfoMappingFunction = (ProductInfoMappingFunction)this.function;
                Objects.requireNonNull(object);
                return (List)productInfoMappingFunction.invoke(object);
            }
            // Any selector outside 0 to 28, for example 29 or -1, takes the same path as 28. The
            // callback must then be a ProductInfoMappingFunction that returns a List.
            default: {
                ProductInfoMappingFunction productInfoMappingFunction = (ProductInfoMappingFunction)this.function;
                Objects.requireNonNull(object);
                return (List)productInfoMappingFunction.invoke(object);
            }
        }
    }
}
