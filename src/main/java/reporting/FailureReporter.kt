package reporting

import app.crashreport.biltLogger

/**
 * Reports a state the code did not expect (a value out of range, a missing view type or encoder) as a
 * non-fatal error through the app's logger; callers go on with a fallback value.
 */
object FailureReporter {
    @JvmStatic
    fun report(message: String) {
        biltLogger.e(IllegalStateException(message))
    }
}
