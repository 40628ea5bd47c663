package errors;

import android.util.Log;

import kotlinx.serialization.UnknownFieldException;

/**
 * What the generated serializers and view bindings call when input does not fit: an element index
 * the descriptor does not know ends decoding with the library's UnknownFieldException; a message
 * or throwable is logged.
 */
public final class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    private ErrorReporter() {
    }

    public static void reportUnknownIndex(int index) {
        throw new UnknownFieldException(index);
    }

    public static void reportUnknownElement(int index) {
        throw new UnknownFieldException(index);
    }

    public static void unknownIndex(int index) {
        throw new UnknownFieldException(index);
    }

    public static void unknownField(int index) {
        throw new UnknownFieldException(index);
    }

    public static void throwUnknownIndex(int index) {
        throw new UnknownFieldException(index);
    }

    public static void throwUnknownField(int index) {
        throw new UnknownFieldException(index);
    }

    public static void report(int index) {
        throw new UnknownFieldException(index);
    }

    public static void report(String message) {
        Log.e(TAG, message);
    }

    public static void report(Throwable error) {
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }
}
