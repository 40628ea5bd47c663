package logging

import app.crashreport.BiltLogger
import app.crashreport.BiltLogger2
import app.crashreport.BiltLoggers

/**
 * The app's logger under the names its code imports from this package; they join the logger in
 * app.crashreport (BiltLoggers holds the one instance).
 */
typealias Logger = BiltLogger2

fun getBiltLogger(): BiltLogger2 = BiltLoggers.getBiltLogger()

val biltLogger: BiltLogger
    get() = BiltLoggers.biltLogger
