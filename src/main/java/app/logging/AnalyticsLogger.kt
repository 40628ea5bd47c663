package app.logging

import app.crashreport.BiltLogger

/**
 * Tagged log lines of the app's components (analytics, accessories, network), written through the
 * shared logger, so they show only when logging is enabled.
 */
object AnalyticsLogger {
    @JvmStatic
    fun debugLog(message: String, logTag: String) = BiltLogger.INSTANCE.d(logTag, message)

    @JvmStatic
    fun infoLog(message: String, tag: String) = BiltLogger.INSTANCE.d(tag, message)

    @JvmStatic
    @JvmOverloads
    fun errorLog(message: String, logTag: String = "ERROR") = BiltLogger.INSTANCE.e("$logTag: $message")

    @JvmStatic
    fun logNetworkCall(tag: String, message: String) = BiltLogger.INSTANCE.d(tag, message)
}

fun infoLog(message: String, tag: String) = AnalyticsLogger.infoLog(message, tag)

@get:JvmName("biltLogger")
val biltLogger: BiltLogger get() = BiltLogger.INSTANCE

fun getBiltLogger(): BiltLogger = BiltLogger.INSTANCE
