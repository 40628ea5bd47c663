/* Stand-in for the Adjust SDK (an analytics service the registry does not serve): not rebuilt; it keeps only what the app's callers read, sends and records nothing. */
package com.adjust.sdk;

public class Adjust {
    private static AdjustConfig config;
    private static boolean enabled = true;

    public static void onCreate(AdjustConfig adjustConfig) { config = adjustConfig; }

    public static void onResume() { }

    public static void onPause() { }

    public static void setEnabled(boolean isEnabled) { enabled = isEnabled; }

    public static boolean isEnabled() { return config != null && enabled; }
}
