package com.datadog.android.rum

/**
 * Stand-in for Datadog's RumMonitor (Datadog is not served by the registry): keeps the views that
 * are open (key -> name and attributes) when enabled; sends nothing.
 */
class RumMonitor(val enabled: Boolean) {
    val openViews: MutableMap<Any, Pair<String, Map<String, Any?>>> = linkedMapOf()

    fun startView(key: Any, name: String, attributes: Map<String, Any?> = emptyMap()) {
        if (enabled) openViews[key] = name to attributes
    }

    fun stopView(key: Any, attributes: Map<String, Any?> = emptyMap()) {
        openViews.remove(key)
    }
}
