package logging

import android.content.Context

/**
 * Writes the app's own log lines (level, tag, message) through the app's logger; the locator
 * (`Services.logWriter`) hands one out for the application context.
 */
class LogWriter(context: Context, private val logger: Logger) {
    enum class LogLevel { ERROR }

    fun writeLog(level: LogLevel, tag: String, message: String) {
        when (level) {
            LogLevel.ERROR -> logger.e("$tag: $message")
        }
    }
}
