package com.datadog.android

import android.content.Context
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.privacy.TrackingConsent

/**
 * Stand-in for Datadog's SDK entry point (Datadog is not served by the registry): keeps the
 * configuration, consent and logcat verbosity it was given; sends nothing.
 */
object Datadog {
    var configuration: Configuration? = null
        private set
    var trackingConsent: TrackingConsent? = null
        private set
    var logcatLevel: Int = Int.MAX_VALUE
        private set

    @JvmStatic
    fun initialize(context: Context, configuration: Configuration, trackingConsent: TrackingConsent) {
        if (this.configuration != null) return
        this.configuration = configuration
        this.trackingConsent = trackingConsent
    }

    @JvmStatic
    fun isInitialized(): Boolean = configuration != null

    @JvmStatic
    fun setVerbosity(level: Int) {
        logcatLevel = level
    }
}
