/*
 * Declares a setup call plus a start/stop pair matched by screenKey, where the screen name and
 * attributes default to empty.
 */
package com.galvelio.mobile.utils.analytics.datadog

/*
* This component initiate Datadog specific components
*/
interface DatadogAnalytics {
    fun init()
    fun startScreen(screenKey: String, screenName: String = "", screenAttributes: Map<String, String> = emptyMap())
    fun stopScreen(screenKey: String, screenAttributes: Map<String, String> = emptyMap())
}
