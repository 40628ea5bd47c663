/*
 * Maps one value through a static helper chosen by selector: 0 and 1 pass the target as a
 * BehaviorTrackerImpl to its filter and track methods, and any other value treats the target as a
 * Function0 for DialogUtils.handleOkClick.
 */
package com.galvelio.mobile.utils;

import androidx.fragment.app.a0_2;

import kotlin.jvm.functions.Function1;

/**
 * Single-argument function whose behaviour is picked by {@code selector}.
 */
public final class SelectingInvokeFunction implements Function1 {
    public final int selector;
    public final Object target;

    public SelectingInvokeFunction(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        // The target's runtime type must match the selector, or the cast throws
        // ClassCastException.
        switch (this.selector) {
            case 0:
                return BehaviorTrackerImpl.filterTrackable((BehaviorTrackerImpl) this.target, (BehaviorTrackerImpl.SubjectDataInput) value);
            case 1:
                return BehaviorTrackerImpl.trackAndCreateOutput((BehaviorTrackerImpl) this.target, (BehaviorTrackerImpl.SubjectDataInput) value);
            default:
                return DialogUtils.handleOkClick((kotlin.jvm.functions.Function0) this.target, (a0_2) value);
        }
    }
}
