/*
 * Process-wide holder for the latest RootTelemetryConfiguration. getInstance lazily creates one
 * instance under the class lock, and updateConfig replaces the stored config only with one of a
 * higher version, or resets it to DEFAULT_CONFIG on null.
 */
package app.playservices.client;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class TelemetryConfigHolder
{
    public static final RootTelemetryConfiguration DEFAULT_CONFIG = new RootTelemetryConfiguration(0, false, false, 0, 0);
    public static TelemetryConfigHolder instance;
    public RootTelemetryConfiguration config;

    public static synchronized TelemetryConfigHolder getInstance() {
        TelemetryConfigHolder telemetryConfigHolder;
        synchronized (TelemetryConfigHolder.class) {
            if (instance == null) {
                instance = new TelemetryConfigHolder();
            }
            telemetryConfigHolder = instance;
        }
        return telemetryConfigHolder;
    }

    /**
     * Returns null until updateConfig has first been called.
     */
    public final RootTelemetryConfiguration getConfig() {
        return this.config;
    }

    // Keeps only a newer configuration; null resets to the default
    public final synchronized void updateConfig(RootTelemetryConfiguration rootTelemetryConfiguration) {
        if (rootTelemetryConfiguration == null) {
            this.config = DEFAULT_CONFIG;
        } else if (this.config == null || this.config.getVersion() < rootTelemetryConfiguration.getVersion()) {
            this.config = rootTelemetryConfiguration;
        }
    }
}
