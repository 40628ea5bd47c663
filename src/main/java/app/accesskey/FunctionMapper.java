/*
 * Lets many Kotlin functions be passed where RxJava expects a Function, each paired with a number.
 * apply uses that number to pick the expected function type, casts the stored function to it,
 * rejects a null input and calls invoke. For some numbers it also casts the result to a narrower
 * type. The caller must choose the number and the function together; a mismatch shows up only as a
 * ClassCastException when apply runs.
 */
package app.accesskey;

import app.accessories.ui.AccessoriesSwitchFunction;

import app.dispatch.SwitchingLambda;

import app.cache.LambdaDispatcher;

import app.registration.RegistrationLambda;

import androidx.compose.runtime.y3_2;

import app.coroutines.SwitchLambda;

import app.guides.presentation.GuidesLambda;
import app.guides.presentation.RelatedProductsMapperReference;

import app.result2.RequestResult;

import app.state.saver.StateRestorer;

import app.ui.termsofuse.TermsOfUseHandler;
import termsofuse.TermsOfUseEntity;
import app.support.TermsOfUseCallback;

import com.galvelio.mobile.newarchitecture.domain.usecases.impl.ActionLambda;
import com.galvelio.mobile.screen.productinfo.ProductInfoMappingFunction;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.SingleSource;

import app.notifications.details.NotificationDetailsFunction;

import java.util.List;

import app.notifications2.NotificationsScreenLambda;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to an Rx function; the selector tells which function type is wrapped
public final class FunctionMapper implements Function {

    /**
     * Read on every apply: values 0 to 28 have their own branch, and every other value, negatives
     * included, takes the default branch.
     */
    public final int selector;
    /**
     * Held as a plain Function1, so no type is checked at construction.
     */
    public final Function1 function;

    public FunctionMapper(Function1 function, int selector) {
        this.selector = selector;
        this.function = function;
    }

    @Override
    public final Object apply(Object it) {
        // Branches that share a function type differ only in the result cast; for example, 3 and 6
        // require a List while 7 requires only an Iterable.
        switch (selector) {
            case 0: {
                RegistrationLambda lambda = (RegistrationLambda) function;
                // getClass on the input throws NullPointerException for null, so the wrapped
                // function never receives null.
                it.getClass();
                // The result is cast to List, and a result of another type throws
                // ClassCastException here.
                return (List) lambda.invoke(it);
            }
            case 1: {
                ActionLambda lambda = (ActionLambda) function;
                it.getClass();
                return lambda.invoke(it);
            }
            case 2: {
                LambdaDispatcher lambda = (LambdaDispatcher) function;
                it.getClass();
                // The result is cast to Boolean, whereas 11 and 12 return the same function type's
                // result uncast.
                return (Boolean) lambda.invoke(it);
            }
            case 3: {
                ProductInfoMappingFunction lambda = (ProductInfoMappingFunction) function;
                it.getClass();
                return (List) lambda.invoke(it);
            }
            case 4: {
                SwitchingLambda lambda = (SwitchingLambda) function;
                it.getClass();
                return lambda.invoke(it);
            }
            case 5: {
                FeedbackRepository lambda = (FeedbackRepository) function;
                it.getClass();
                return (List) lambda.invoke(it);
            }
            case 6: {
                ProductInfoMappingFunction lambda = (ProductInfoMappingFunction) function;
                it.getClass();
                return (List) lambda.invoke(it);
            }
            case 7: {
                ProductInfoMappingFunction lambda = (ProductInfoMappingFunction) function;
                it.getClass();
                // The same function type as 3 and 6, but here the result need only be an Iterable.
                return (Iterable) lambda.invoke(it);
            }
            case 8: {
                ActionLambda lambda = (ActionLambda) function;
                it.getClass();
                return lambda.invoke(it);
            }
            case 9: {
                TermsOfUseHandler lambda = (TermsOfUseHandler) function;
                it.getClass();
                return lambda.invoke(it);
            }
            case 10: {
                TermsOfUseHandler lambda = (TermsOfUseHandler) function;
                it.getClass();
                return lambda.invoke(it);
            }
            case 11: {
                LambdaDispatcher lambda = (LambdaDispatcher) function;
                it.getClass();
                return lambda.invoke(it);
            }
            case 12: {
                LambdaDispatcher lambda = (LambdaDispatcher) function;
                it.getClass();
                return lambda.invoke(it);
            }
            case 13: {
                RegistrationLambda lambda = (RegistrationLambda) function;
                it.getClass();
                // The same function type as 0, but here the result must be an Integer instead of a
                // List.
                return (Integer) lambda.invoke(it);
            }
            case 14: {
                GuidesLambda lambda = (GuidesLambda) function;
                it.getClass();
                return lambda.invoke(it);
            }
            case 15: {
                RelatedProductsMapperReference lambda = (RelatedProductsMapperReference) function;
                it.getClass();
                return lambda.invoke(it);
            }
            case 16: {
                y3_2 lambda = (y3_2) function;
                it.getClass();
                return lambda.invoke(it);
            }
            case 17: {
                StateRestorer lambda = (StateRestorer) function;
                it.getClass();
                // The result must be a RequestResult.
                return (RequestResult) lambda.invoke(it);
            }
            case 18: {
                y3_2 lambda = (y3_2) function;
                it.getClass();
                return lambda.invoke(it);
            }
            case 19: {
                SwitchLambda lambda = (SwitchLambda) function;
                it.getClass();
                return lambda.invoke(it);
            }
            case 20: {
                TermsOfUseCallback lambda = (TermsOfUseCallback) function;
                it.getClass();
                return lambda.invoke(it);
            }
            case 21: {
                SwitchLambda lambda = (SwitchLambda) function;
                it.getClass();
                return lambda.invoke(it);
            }
            case 22: {
                AccessoriesSwitchFunction lambda = (AccessoriesSwitchFunction) function;
                it.getClass();
                // The same function type as the default branch, but here the result must be a
                // TermsOfUseEntity.
                return (TermsOfUseEntity) lambda.invoke(it);
            }
            case 23: {
                TermsOfUseCallback lambda = (TermsOfUseCallback) function;
                it.getClass();
                return lambda.invoke(it);
            }
            case 24: {
                LambdaDispatcher lambda = (LambdaDispatcher) function;
                it.getClass();
                // The same function type as 2, 11 and 12; here the result must be a
                // CompletableSource.
                return (CompletableSource) lambda.invoke(it);
            }
            case 25: {
                TermsOfUseCallback lambda = (TermsOfUseCallback) function;
                it.getClass();
                return lambda.invoke(it);
            }
            case 26: {
                SwitchingLambda lambda = (SwitchingLambda) function;
                it.getClass();
                // The same function type as 4, but here the result must be a CompletableSource.
                return (CompletableSource) lambda.invoke(it);
            }
            case 27: {
                NotificationDetailsFunction lambda = (NotificationDetailsFunction) function;
                it.getClass();
                return lambda.invoke(it);
            }
            case 28: {
                NotificationsScreenLambda lambda = (NotificationsScreenLambda) function;
                it.getClass();
                return lambda.invoke(it);
            }
            // Also reached by any selector above 28 or below 0, so such a number paired with an
            // AccessoriesSwitchFunction runs this branch.
            default: {
                AccessoriesSwitchFunction lambda = (AccessoriesSwitchFunction) function;
                it.getClass();
                return lambda.invoke(it);
            }
        }
    }
}
