/*
 * Adapts a logger into a function that logs each throwable it receives.
 */
package app.guides.presentation

import app.crashreport.BiltLogger

class ErrorLogReference(private val receiver: BiltLogger) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        receiver.e(throwable)
    }
}
