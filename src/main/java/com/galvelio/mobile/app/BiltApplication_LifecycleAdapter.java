/*
 * Routes three lifecycle events to application methods: ON_START calls initBehaviorTracker,
 * ON_STOP calls storeBehaviorTrackerEvents, and ON_DESTROY calls clearEncryptedPrefsManager.
 */
package com.galvelio.mobile.app;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Dispatches lifecycle events of the process to the matching methods of BiltApplication.
 */
public class BiltApplication_LifecycleAdapter implements GeneratedAdapter {
    final BiltApplication application;

    BiltApplication_LifecycleAdapter(BiltApplication application) {
        this.application = application;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        // Priority passed with each method name to the logger's approveCall.
        final int VERY_LOW_PRIOR = 1;

        // Without a logger each mapped method is called directly; with one, it runs only if
        // approveCall returns true.
        boolean hasLogger = logger != null;
        if (onAny) {
            // Nothing is dispatched on the any-event pass; any event other than the three below
            // also falls through and does nothing.
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("storeBehaviorTrackerEvents", VERY_LOW_PRIOR)) {
                application.storeBehaviorTrackerEvents();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("initBehaviorTracker", VERY_LOW_PRIOR)) {
                application.initBehaviorTracker();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("clearEncryptedPrefsManager", VERY_LOW_PRIOR)) {
                application.clearEncryptedPrefsManager();
            }
            return;
        }
    }
}
