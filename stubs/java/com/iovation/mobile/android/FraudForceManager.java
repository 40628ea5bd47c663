package com.iovation.mobile.android;

import android.content.Context;

/**
 * Stand-in for the iovation FraudForce SDK (device "blackbox" for fraud checks; not served by a public
 * registry). Only the members the app calls: the blackbox is a fixed local marker once initialized.
 */
public final class FraudForceManager {
    private static FraudForceConfiguration configuration;

    private FraudForceManager() {
    }

    public static void initialize(FraudForceConfiguration config, Context context) {
        configuration = config;
    }

    public static String getBlackbox(Context context) {
        return configuration == null ? null : "stand-in-blackbox";
    }

    public static void refresh(Context context) {
    }
}
