/*
 * Adapts a two-argument Kotlin function to
 * FirebaseAnalyticsTrackerImpl.trackUIActionWithLabelCallback: each call passes the Bundle, the
 * key fixed at construction and the String label.
 */
package com.galvelio.mobile.utils;

import android.os.Bundle;

import kotlin.jvm.functions.Function2;

public final class AnalyticsBundleFunction implements Function2 {
    public final String key;

    public AnalyticsBundleFunction(String key) {
        this.key = key;
    }

    @Override
    public final Object invoke(Object bundle, Object label) {
        return FirebaseAnalyticsTrackerImpl.trackUIActionWithLabelCallback((Bundle) bundle, this.key, (String) label);
    }
}
