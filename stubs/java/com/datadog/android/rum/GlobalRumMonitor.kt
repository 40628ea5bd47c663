package com.datadog.android.rum

/**
 * Stand-in for Datadog's GlobalRumMonitor (Datadog is not served by the registry): the monitor
 * [Rum.enable] registered, else one that records nothing.
 */
object GlobalRumMonitor {
    private var monitor = RumMonitor(enabled = false)

    @JvmStatic
    fun get(): RumMonitor = monitor

    @JvmStatic
    fun register(monitor: RumMonitor): Boolean {
        if (this.monitor.enabled) return false
        this.monitor = monitor
        return true
    }
}
