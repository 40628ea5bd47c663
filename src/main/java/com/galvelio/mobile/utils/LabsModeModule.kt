/*
 * Contract for the labs-mode switch and its debug flags. Properties report the stored flags and
 * update methods write them. Enable and disable come in a direct form and a dialog form that takes
 * a callback to run after the user confirms.
 */
package com.galvelio.mobile.utils

import android.content.Context

interface LabsModeModule {
    val isLabsModeEnabled: Boolean
    /**
     * Takes a Context because LabsModeModuleImpl falls back to an app resource when no value is
     * stored.
     */
    fun isAnalyticsEnabled(context: Context): Boolean
    val isDisplayNpsPopup: Boolean
    val isDisplayRatingPopup: Boolean
    val isDontPreFillUserInfo: Boolean
    val isShowModelIntegrationIdInSearch: Boolean
    fun isHideStatus(): Boolean

    fun disableLabsMode(context: Context)
    fun enableLabsMode(context: Context)
    fun enableLabsModeDialog(context: Context, positiveCallback: Runnable)
    fun disableLabsModeDialog(context: Context, positiveCallback: Runnable)
    fun updateAnalyticsEnabled(isEnabled: Boolean)
    fun updateServerUrl(serverUrl: String)
    fun updateFlagDisplayRatingPopup(isDisplayRatingPopup: Boolean)
    fun updateFlagDisplayNpsModelScreen(isDisplayNps: Boolean)
    fun updateFlagDontPreFillUserInfo(dontPreFillUserInfo: Boolean)
    fun updateShowModelIntegrationIdInSearch(show: Boolean)
    fun updateFlagHideStatus(state: Boolean)
}
