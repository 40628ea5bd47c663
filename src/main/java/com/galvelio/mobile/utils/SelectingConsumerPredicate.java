/*
 * Serves as both an RxJava Predicate and Consumer around one stored Kotlin function: test and
 * accept each pass the value with that function to a static helper, and the function is cast to
 * the type each helper expects.
 */
package com.galvelio.mobile.utils;

import com.galvelio.mobile.newarchitecture.domain.usecases.impl.ActionLambda;
import com.galvelio.mobile.screen.productinfo.ProductInfoMappingFunction;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Consumer and predicate whose consumer behaviour is picked by {@code selector}.
 */
public final class SelectingConsumerPredicate implements Predicate, Consumer {
    public final int selector;
    public final Function1 target;

    public SelectingConsumerPredicate(Function1 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public boolean test(Object value) {
        // test ignores selector; target must be a SelectingInvokeFunction or the cast throws.
        return BehaviorTrackerImpl.testPredicate((SelectingInvokeFunction) this.target, value);
    }

    @Override
    public void accept(Object value) {
        // Selectors 1 and 2 pick their own helpers; any other value, 0 included, goes to
        // notifyAccessKeysUpdated.
        switch (this.selector) {
            case 1:
                BehaviorTrackerImpl.invokeSubscriber((ProductInfoMappingFunction) this.target, value);
                return;
            case 2:
                ExtensionsKt.invokeThrottledClickAction((ActionLambda) this.target, value);
                return;
            default:
                FacebookHelper.notifyAccessKeysUpdated((ProductInfoMappingFunction) this.target, value);
                return;
        }
    }
}
