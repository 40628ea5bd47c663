/*
 * Reports non-fatal component errors to Firebase Crashlytics every time, with no logging switch
 * applied.
 */
package app.crashreport;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import errorhandling.ComponentErrorHandler;

public final class CrashlyticsNonFatalHandler implements ComponentErrorHandler {
    @Override
    public void handleNonFatal(Throwable t) {
        FirebaseCrashlytics.getInstance().recordException(t);
    }
}
