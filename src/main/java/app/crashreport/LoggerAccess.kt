@file:JvmName("LoggerAccess")

package app.crashreport

/**
 * The shared logger, as Kotlin callers reach it (`biltLogger.e(...)`, `getBiltLogger().d(...)`).
 */
@get:JvmName("biltLogger")
val biltLogger: BiltLogger get() = BiltLogger.INSTANCE

fun getBiltLogger(): BiltLogger = BiltLogger.INSTANCE

/**
 * The name callers use for a crash report's custom keys.
 */
typealias CrashlyticsReport = CustomCrashlyticsReport
