package app.crashreport;

/**
 * The app's logger: debug/error lines to logcat (when logging is enabled) and errors to Crashlytics.
 * The named forms (debug, error, errorWithCause, recordThrowable, i) are the same calls under the
 * names the callers use.
 */
public interface BiltLogger2 {
    boolean enabled();

    void setLoggingEnabled(boolean enable);

    void d(String tag, String message);

    void d(String message);

    void e(String message);

    void e(String message, Throwable cause);

    void e(Throwable cause, CustomCrashlyticsReport report);

    void e(Throwable throwable);

    default void i(String message) {
        d(message);
    }

    default void debug(String message) {
        d(message);
    }

    default void error(String message) {
        e(message);
    }

    default void error(Throwable throwable) {
        e(throwable);
    }

    default void errorWithCause(String message, Throwable cause) {
        e(message, cause);
    }

    default void recordThrowable(Throwable throwable) {
        e(throwable);
    }
}
