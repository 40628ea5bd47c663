/*
 * Holds a process-wide analytics switch, off until set, plus fixed send settings: clean sent
 * events and send them on a timer.
 */
package app.analytics4;

public final class AnalyticsConfig {
    public static boolean analyticsCollectionEnabled;
    public static final AnalyticsConfig INSTANCE = new AnalyticsConfig();

    public final boolean getAnalyticsCollectionEnabled() {
        return analyticsCollectionEnabled;
    }

    public final boolean getCleanSentEvents() {
        return true;
    }

    /**
     * 30000 ms means sending every 30 seconds.
     */
    public final long getSendEventsIntervalMillis() {
        return 30000L;
    }

    public final boolean getSendEventsOverInterval() {
        return true;
    }

    public final void setAnalyticsCollectionEnabled(boolean enabled) {
        analyticsCollectionEnabled = enabled;
    }
}
