/*
 * Hands each value received from RxJava, together with a stored Kotlin function, to one of two
 * static handlers chosen by an integer fixed at construction.
 */
package com.galvelio.mobile.utils;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Consumer whose behaviour is picked by {@code selector}.
 */
public final class SelectingConsumer implements Consumer {
    public final int selector;
    public final Function1 target;

    public SelectingConsumer(Function1 target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // Selector 0 goes to BehaviorTrackerImpl; every other value, negative included, goes to
        // FacebookHelper.
        switch (this.selector) {
            case 0:
                BehaviorTrackerImpl.invokeConsumer(value, this.target);
                return;
            default:
                FacebookHelper.notifyAccessKeysFailed(value, this.target);
                return;
        }
    }
}
