/* Stand-in for the Adjust SDK (an analytics service the registry does not serve): not rebuilt; it keeps only what the app's callers read, sends and records nothing. */
package com.adjust.sdk;

import android.content.Context;

public class AdjustConfig {
    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_PRODUCTION = "production";

    final Context context;
    final String appToken;
    final String environment;
    boolean coppaCompliantEnabled;
    boolean playStoreKidsAppEnabled;
    LogLevel logLevel = LogLevel.INFO;
    OnSessionTrackingSucceededListener onSessionTrackingSucceededListener;
    OnSessionTrackingFailedListener onSessionTrackingFailedListener;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setCoppaCompliantEnabled(boolean enabled) { coppaCompliantEnabled = enabled; }

    public void setPlayStoreKidsAppEnabled(boolean enabled) { playStoreKidsAppEnabled = enabled; }

    public void setLogLevel(LogLevel logLevel) { this.logLevel = logLevel; }

    public void setOnSessionTrackingSucceededListener(OnSessionTrackingSucceededListener listener) { onSessionTrackingSucceededListener = listener; }

    public void setOnSessionTrackingFailedListener(OnSessionTrackingFailedListener listener) { onSessionTrackingFailedListener = listener; }
}
