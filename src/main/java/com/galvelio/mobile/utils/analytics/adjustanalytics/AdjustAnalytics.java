/*
 * Declares an analytics component's contract: initialization, enablement queries and toggle, and
 * pause/resume hooks.
 */
package com.galvelio.mobile.utils.analytics.adjustanalytics;

public interface AdjustAnalytics {
    void init();

    boolean isEnabledInRemoteConfig();

    boolean isInit();

    void onPause();

    void onResume();

    void setEnabled(boolean enabled);
}
