/*
 * Thin wrappers over android.util.Log that add the "TRuntime." prefix to each tag and check the
 * level first, so nothing is formatted when that level is off.
 */
package runtimelog;

import app.util.ValueUtils;

import android.util.Log;

public abstract class LogUtil {

    /**
     * For example, "Net" becomes "TRuntime.Net"; every method below checks and logs with this
     * prefixed tag.
     */
    public static String buildTag(String tag) {
        return ValueUtils.concatTwo("TRuntime.", tag);
    }

    public static void d(String tag, String format, Object arg) {
        String loggingTag = buildTag(tag);
        // The numbers 3, 4, 5 and 6 used here and below are Log.DEBUG, INFO, WARN and ERROR.
        if(Log.isLoggable(loggingTag, 3))
            Log.d(loggingTag, String.format(format, arg));
    }

    public static void e(String tag, String message, Throwable throwable) {
        String loggingTag = buildTag(tag);
        if(Log.isLoggable(loggingTag, 6))
            Log.e(loggingTag, message, throwable);
    }

    public static void i(String tag, String format, Object arg) {
        String loggingTag = buildTag(tag);
        if(Log.isLoggable(loggingTag, 4))
            Log.i(loggingTag, String.format(format, arg));
    }

    public static void w(String tag, String format, Object arg) {
        String loggingTag = buildTag(tag);
        if(Log.isLoggable(loggingTag, 5))
            Log.w(loggingTag, String.format(format, arg));
    }

    /**
     * The varargs form is used for calls with zero or several arguments; single-argument calls
     * resolve to the overload above.
     */
    public static void d(String tag, String format, Object... args) {
        String loggingTag = buildTag(tag);
        if(Log.isLoggable(loggingTag, 3))
            Log.d(loggingTag, String.format(format, args));
    }
}
