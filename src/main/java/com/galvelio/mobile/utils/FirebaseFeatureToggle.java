/*
 * Read access to Firebase Remote Config. It has generic getters by key and named accessors for
 * rating popups, NPS rules, nickname and review length limits, device render delays, custom
 * events, Datadog sample rates, and Adjust, player and reroute settings. Values are available
 * after initFirebaseRemoteConfig reports completion.
 */
package com.galvelio.mobile.utils;

public interface FirebaseFeatureToggle {
    boolean isEnabledXButtonOnFinishModel(String featureName);
    boolean isEnabledBiltRatingPopup(String featureName);
    long getLong(String key);
    int getMaximumQueueForProducts();
    String getString(String key);
    boolean getBoolean(String key);
    /**
     * Returns raw JSON text that the caller must parse.
     */
    String getNpsExperimentThdJson(String jsonName);
    boolean isNeedShowBiltNps();
    boolean isFirstRatingPopupFlow(String feature);
    boolean isShowLinkedProductsNps();
    boolean isSuppressNpsAfterSubmition();
    long getNpsLastStepDelay(String featureName);
    String getDisabledIntegrationIdsForNps();
    /**
     * The nickname and review limits come back as String, so callers parse them into numbers.
     */
    String getNicknameMinChar(String values);
    String getNicknameMaxChar(String values);
    String getTitleReviewMinChar(String featureName);
    String getTitleReviewMaxChar(String featureName);
    String getDeviceRenderDelayList(String featureName);
    String getCustomEvents(String featureId);
    /**
     * Both sample rates are floats read from remote values.
     */
    float getDatadogSessionSampleRate();
    float getDatadogSessionReplaySampleRate();
    /**
     * Fetches and activates Remote Config; the listener gets whether the fetch succeeded.
     */
    void initFirebaseRemoteConfig(kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onCompleteListener);
    String getAdjustSettings();
    String getPlayerUiConfig();
    String getRerouteProductDetailsConfig();
}
