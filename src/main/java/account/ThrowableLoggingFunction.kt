/*
 * Passes each throwable it receives to the given logger's error method.
 */
package account

import app.crashreport.BiltLogger

class ThrowableLoggingFunction(private val biltLogger: BiltLogger) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        biltLogger.e(throwable)
    }
}
