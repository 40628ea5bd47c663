/*
 * Wraps BiltLogger2 as a (Throwable) -> Unit function that passes each error to recordThrowable.
 */
package app.product3

import app.crashreport.BiltLogger2

internal class ThrowableLoggerFunction(private val receiver: BiltLogger2) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        receiver.recordThrowable(error)
    }
}
