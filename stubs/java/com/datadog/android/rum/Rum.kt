package com.datadog.android.rum

/**
 * Stand-in for Datadog's Rum feature (Datadog is not served by the registry): enabling it keeps the
 * configuration and registers a [RumMonitor] that [GlobalRumMonitor] then returns.
 */
object Rum {
    var configuration: RumConfiguration? = null
        private set

    @JvmStatic
    fun enable(rumConfiguration: RumConfiguration) {
        configuration = rumConfiguration
        GlobalRumMonitor.register(RumMonitor(enabled = true))
    }
}
