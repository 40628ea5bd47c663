/*
 * Routes app log calls to Android's Log under a "biltlog" tag and sends errors to Firebase
 * Crashlytics, all through one shared instance. A single static switch gates every local log
 * write. The report overload e(Throwable, CustomCrashlyticsReport) ignores that switch for
 * Crashlytics and skips only UnknownHostException. e(String, Throwable), by contrast, records to
 * Crashlytics only while the switch is on. e(Throwable) reaches e(String, Throwable) through
 * INSTANCE, so it needs the switch on and a non-null message.
 */
package app.crashreport;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.UnknownHostException;

public final class BiltLogger implements AppLogger, BiltLoggerImpl, DefaultAppLogger, ErrorLogger {

    /**
     * Static rather than per-instance, so setLoggingEnabled on any instance also changes INSTANCE.
     * It starts off, so nothing is logged until it is turned on.
     */
    public static boolean enabled = false;

    public static final BiltLogger INSTANCE = new BiltLogger();

    @Override
    public boolean enabled() {
        return enabled;
    }

    @Override
    public void setLoggingEnabled(boolean enable) {
        enabled = enable;
    }

    @Override
    public void d(String tag, String message) {
        if (!enabled) return;

        // The caller's tag is appended to a fixed prefix; for example, tag "camera" logs under
        // "biltlog.camera".
        Log.d("biltlog." + tag, message);
    }

    @Override
    public void d(String message) {
        if (!enabled) return;

        Log.d("biltlog", message);
    }

    @Override
    public void e(String message) {
        if (!enabled) return;

        Log.e("biltlog", message);
    }

    /**
     * Crashlytics error
     */
    @Override
    public void e(String message, Throwable cause) {
        if (!enabled) return;

        Log.e("biltlog", message, cause);
        // This runs only while enabled is true, so with logging off this overload never reaches
        // Crashlytics.
        FirebaseCrashlytics.getInstance().recordException(cause);
    }

    @Override
    public void e(Throwable cause, CustomCrashlyticsReport report) {
        // Network lookup failures skip every custom key and the Crashlytics record; they can only
        // reach the local log below.
        if (!(cause instanceof UnknownHostException)) {

            FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
            Integer productId = report.getProductId();

            if (productId != null) {
                // Keys are set on the shared Crashlytics instance, and null values are skipped
                // rather than cleared. A key from an earlier report therefore stays until a later
                // report overwrites it.
                instance.setCustomKey("product_id", productId);
            }

            instance.setCustomKey("country_code", report.getCountryCode());
            instance.setCustomKey("user_locale", report.getUserLocale());
            instance.setCustomKey("url_host", report.getUrlHost());

            Boolean loggingEnabled = report.isLoggingEnabled();
            if (loggingEnabled != null) {
                instance.setCustomKey("logging_enabled", loggingEnabled);
            }

            Integer modelId = report.getModelId();
            if (modelId != null) {
                instance.setCustomKey("model_id", modelId);
            }

            Integer manufacturerId = report.getManufacturerId();
            if (manufacturerId != null) {
                instance.setCustomKey("manufacturer_id", manufacturerId);
            }

            String error = report.getPlayerError();
            if (error != null) {
                instance.setCustomKey("player_error", error);
            }

            instance.recordException(cause);
            // This goes through d(String), so the confirmation only appears while logging is
            // enabled, even though the exception was already recorded.
            d("Crashlytics report created: " + report);
        }

        // This runs for every cause, including UnknownHostException. A null message skips it. When
        // logging is enabled, it writes the message and cause to the local log only.
        String message = cause.getMessage();
        if (message != null && enabled) {
            Log.e("biltlog", message, cause);
        }
    }

    @Override
    public void e(Throwable throwable) {
        // A throwable with no message is dropped completely, from both the local log and
        // Crashlytics.
        if (enabled) {
            if (throwable != null) {
                String message = throwable.getMessage();
                if (message != null) {
                    INSTANCE.e(message, throwable);
                }
            }
        }
    }
}
