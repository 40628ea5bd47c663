/*
 * Maps each value through one of many BundleCallback functions, chosen by kind. It casts source to
 * that function's class, invokes it and casts the result to the type the surrounding pipeline
 * expects, or returns Unit. Because kind and source are fixed together at construction, a
 * mismatched pair fails at the cast with ClassCastException. Most branches reject a null value
 * with getClass before calling the function. Kinds 9 and 10 pass it on unchecked.
 */
package app.geolocation;

import account.ProductResultMapper;
import account.StepDurationProductLoader;

import app.result2.RequestResult;

import app.download4.BrandProductsQueryFunction;
import app.download4.BrandRequestFunction;
import app.download4.BrandsLambdaDispatcher;
import app.download4.ProductSearchFunction;

import com.galvelio.mobile.screen.search.utils.UtilsKt;
import com.galvelio.mobile.service.download.ProductDownloadWorker;

import core.Unit;

import dispatch.FlowFunction;
import app.dispatch.SwitchingLambda;

import app.analytics.db.FunctionDispatcher;

import app.callbacks2.LambdaDispatcher;

import app.download.state.DownloadStepFunction;

import functions.Mapper;

import app.geolocation2.Geo;

import java.util.List;

import lambdas.BundleCallback;

import lists.ListFunction;

import app.di3.DependencyModule;

import io.reactivex.rxjava3.core.MaybeSource;
import reactive.Source;

import app.registration3.RegistrationSaver;

import app.project.sync.RelatedProductsMapper;

import app.state.saver.ProcedureActionFunction;

import screen.ProductDownloadHandler;

import app.download3.StartupActions;

public final class MappingFunction implements Mapper {
    /**
     * Chooses both the class source is cast to and the type of the returned value.
     */
    public final int kind;
    public final BundleCallback source;

    public MappingFunction(final BundleCallback source, final int kind) {
        this.kind = kind;
        this.source = source;
    }

    // Applies the function selected by kind to the value.
    @Override
    public final Object apply(final Object o) {
        // Cases exist for every kind from 0 to 28, so default is reached only by negative kinds or
        // kinds above 28.
        switch(this.kind) {
            default: {
                final int flags = ProductDownloadWorker.FLAGS;
                // getClass throws NullPointerException on a null value, so the function is never
                // called with null.
                o.getClass();
                return (Source)((DownloadStepFunction)this.source).invoke(o);
            }
            case 28: {
                o.getClass();
                // Kinds 28 and 24 share RelatedProductsMapper but cast its result to List and
                // Source respectively. The source must return the type its kind expects.
                return (List)((RelatedProductsMapper)this.source).invoke(o);
            }
            case 27: {
                o.getClass();
                return (List)((FunctionDispatcher)this.source).invoke(o);
            }
            case 26: {
                o.getClass();
                return (List)((ListFunction)this.source).invoke(o);
            }
            case 25: {
                o.getClass();
                return (Source)((FlowFunction)this.source).invoke(o);
            }
            case 24: {
                o.getClass();
                return (Source)((RelatedProductsMapper)this.source).invoke(o);
            }
            case 23: {
                o.getClass();
                // Kinds 17, 20, 21 and 23 take the same path through BrandRequestFunction.
                return (Source)((BrandRequestFunction)this.source).invoke(o);
            }
            case 22: {
                o.getClass();
                return (Source)((BrandProductsQueryFunction)this.source).invoke(o);
            }
            case 21: {
                o.getClass();
                return (Source)((BrandRequestFunction)this.source).invoke(o);
            }
            case 20: {
                o.getClass();
                return (Source)((BrandRequestFunction)this.source).invoke(o);
            }
            case 19: {
                o.getClass();
                return (Source)((BrandsLambdaDispatcher)this.source).invoke(o);
            }
            case 18: {
                o.getClass();
                return (Source)((SwitchingLambda)this.source).invoke(o);
            }
            case 17: {
                o.getClass();
                return (Source)((BrandRequestFunction)this.source).invoke(o);
            }
            case 16: {
                o.getClass();
                return (Source)((BrandsLambdaDispatcher)this.source).invoke(o);
            }
            case 15: {
                o.getClass();
                return (Source)((ProductSearchFunction)this.source).invoke(o);
            }
            case 14: {
                o.getClass();
                // Kinds 12 and 14 are identical and yield a MaybeSource.
                return (MaybeSource)((RegistrationSaver)this.source).invoke(o);
            }
            case 13: {
                o.getClass();
                // Kinds 8 and 13 share a source class. Kind 13 casts the result to Source and kind
                // 8 to MaybeSource.
                return (Source)((okhttp3.internal.cache.a_2)this.source).invoke(o);
            }
            case 12: {
                o.getClass();
                return (MaybeSource)((RegistrationSaver)this.source).invoke(o);
            }
            case 11: {
                o.getClass();
                // Kind 11 is the only branch that yields a RequestResult.
                return (RequestResult)((StartupActions)this.source).invoke(o);
            }
            case 10: {
                // Kind 10 delegates to UtilsKt.mapToSingle with source and value, instead of
                // invoking source directly.
                return UtilsKt.mapToSingle(((okhttp3.internal.cache.a_2)this.source), o);
            }
            case 9: {
                // Kind 9 reaches LambdaDispatcher without a null check on the value.
                return (MaybeSource)((LambdaDispatcher)this.source).invoke(o);
            }
            case 8: {
                o.getClass();
                return (MaybeSource)((okhttp3.internal.cache.a_2)this.source).invoke(o);
            }
            case 7: {
                o.getClass();
                return (MaybeSource)((ProductDownloadHandler)this.source).invoke(o);
            }
            case 6: {
                o.getClass();
                // Kinds 3 and 6 behave the same, as do kinds 2 and 5.
                return (Source)((ProductResultMapper)this.source).invoke(o);
            }
            case 5: {
                o.getClass();
                return (Source)((StepDurationProductLoader)this.source).invoke(o);
            }
            case 4: {
                o.getClass();
                ((ProcedureActionFunction)this.source).invoke(o);
                return Unit.INSTANCE;
            }
            case 3: {
                o.getClass();
                return (Source)((ProductResultMapper)this.source).invoke(o);
            }
            case 2: {
                o.getClass();
                return (Source)((StepDurationProductLoader)this.source).invoke(o);
            }
            case 1: {
                o.getClass();
                // Kinds 1 and 0 share DependencyModule and differ only in the expected result. For
                // example, with kind 0, a Geo returned by invoke throws ClassCastException at the
                // String cast.
                return (Geo)((DependencyModule)this.source).invoke(o);
            }
            case 0: {
                o.getClass();
                return (String)((DependencyModule)this.source).invoke(o);
            }
        }
    }
}
