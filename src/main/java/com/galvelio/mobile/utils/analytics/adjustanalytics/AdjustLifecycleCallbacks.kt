/*
 * Bridges Android activity lifecycle events to an AdjustAnalytics instance. Each activity pause
 * and resume is forwarded to its onPause and onResume, and every other callback does nothing. It
 * takes effect only once registered with an Application. A single instance is cached in the
 * companion.
 */
package com.galvelio.mobile.utils.analytics.adjustanalytics

import android.app.Activity
import android.app.Application
import android.os.Bundle

internal class AdjustLifecycleCallbacks private constructor(
    private val adjustAnalytics: AdjustAnalytics
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Do nothing
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Do nothing
    }

    override fun onActivityPaused(activity: Activity) {
        adjustAnalytics.onPause()
    }

    override fun onActivityResumed(activity: Activity) {
        adjustAnalytics.onResume()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // Do nothing
    }

    override fun onActivityStarted(activity: Activity) {
        // Do nothing
    }

    override fun onActivityStopped(activity: Activity) {
        // Do nothing
    }

    companion object {

        /**
         * The first AdjustAnalytics passed wins; later calls return the cached object with its
         * original delegate.
         */
        private var instance: AdjustLifecycleCallbacks? = null

        fun getInstance(
            adjustAnalytics: AdjustAnalytics
        ): AdjustLifecycleCallbacks {
            return instance ?: AdjustLifecycleCallbacks(
                adjustAnalytics
            ).also { instance = it }
        }
    }
}
