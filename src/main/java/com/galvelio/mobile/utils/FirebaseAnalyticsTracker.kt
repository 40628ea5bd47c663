/*
 * Contract for reporting analytics events. Player exits and finish-modal events carry product,
 * procedure and step-progress details, while the other events take a Bundle, a flag or a source
 * string. The UIAction and Screen types are nested in FirebaseAnalyticsTrackerImpl, so this
 * interface depends on that implementation class.
 */
package com.galvelio.mobile.utils

import android.os.Bundle
import com.galvelio.mobile.utils.analytics.AnalyticInfo

interface FirebaseAnalyticsTracker {
    fun trackUIAction(uiAction: FirebaseAnalyticsTrackerImpl.UIAction)
    fun trackUIActionWithLabel(uiAction: FirebaseAnalyticsTrackerImpl.UIAction, label: String)
    /**
     * Player exit reported as separate fields; the overload below takes an AnalyticInfo instead.
     */
    fun trackPlayerExit(
        modelId: String,
        productName: String,
        brandId: String,
        brandName: String,
        lang: String,
        stepNumber: Int,
        numberOfSteps: Int,
        progress: Double,
        assemblyProcessId: String,
        procedureId: Int,
        procedure: String,
    )

    fun trackPlayerExit(analyticInfo: AnalyticInfo)
    fun trackScreen(screen: FirebaseAnalyticsTrackerImpl.Screen)
    fun trackFinishModalOpen(
        assemblyProcessId: String,
        manufactureName: String,
        modelNumber: String,
        numberOfSteps: Int,
        procedureName: String,
        productName: String,
        progress: Double,
        stepNumber: Int
    )

    fun trackFinishModalClose(
        assemblyProcessId: String,
        manufactureName: String,
        modelNumber: String,
        numberOfSteps: Int,
        procedureName: String,
        productName: String,
        progress: Double,
        stepNumber: Int,
        option: String
    )

    fun trackStarConfirmEvent(params: Bundle)
    fun trackSwitchSoundEvent(isMuted: Boolean, language: String)
    /**
     * The caller supplies the logging function, which receives the params bundle first and the
     * event name second, as its (Bundle, String) type fixes.
     */
    fun logEvent(eventName: String, paramsBundle: Bundle, logFunction: (Bundle, String) -> Unit)
    fun trackOpenOverviewPage(source: String)
    fun trackProductReopening(source: String)
}
