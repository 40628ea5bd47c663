/*
 * Declares the remote configuration contract, and a callback type that receives the fetch outcome
 * as a Bundle. Callers depend on this interface rather than on the Firebase object that implements
 * it.
 */
package app.config

import android.os.Bundle

/** Receives the outcome of a remote config fetch (keys in FirebaseRemoteConfigProvider.RemoteConfigKey). */
typealias BundleCallback = (Bundle) -> Unit

interface RemoteConfigApi {
    fun getString(key: String): String
    fun getBoolean(key: String): Boolean
    fun getLong(key: String): Long
    /**
     * Methods taking baseUrl let the implementation choose an environment-specific parameter, so
     * callers pass their current server URL rather than a key.
     */
    fun voiceCommandEnabled(baseUrl: String): Boolean
    fun isShowLinkedProductsNps(baseUrl: String): Boolean
    fun getTargetModelsBiltNps(baseUrl: String): String
    fun getCustomEvents(baseUrl: String): String
    fun getDatadogSessionSampleRate(baseUrl: String): Float
    fun getDatadogSessionReplaySampleRate(baseUrl: String): Float
    fun getDeviceRenderDelayList(baseUrl: String): String
    fun getNicknameMaxChar(baseUrl: String): String
    fun getNicknameMinChar(baseUrl: String): String
    fun getTitleReviewMaxChar(baseUrl: String): String
    fun getTitleReviewMinChar(baseUrl: String): String
    fun getPlayerUiConfig(baseUrl: String): String
    fun getNpsLastStepDelay(baseUrl: String): Long
    fun getDisabledIntegrationIdsForNps(baseUrl: String): String
    fun isSuppressNpsAfterSubmission(baseUrl: String): Boolean
    fun isEnabledBiltRatingPopup(baseUrl: String): Boolean
    fun isFirstRatingPopupFlow(baseUrl: String): Boolean
    fun getNpsExperimentThdJson(baseUrl: String): String
    fun getDynamicLinksResolver(baseUrl: String): String
    fun getProductsRoutingRules(baseUrl: String): String
    fun isEnabledXButtonOnFinishModel(baseUrl: String): Boolean
    /**
     * The default empty callback lets callers that ignore the fetch outcome omit the argument.
     */
    fun initFirebaseRemoteConfig(env: String, defaultsXml: Int, callback: BundleCallback = {})
}
