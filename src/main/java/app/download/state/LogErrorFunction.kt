/*
 * Adapts an ErrorLogger into a function that logs each Throwable passed in.
 */
package app.download.state

import app.crashreport.ErrorLogger

class LogErrorFunction(private val receiver: ErrorLogger) : (Throwable) -> Unit {
    /**
     * Delegates the Throwable to the logger's e method.
     */
    override fun invoke(arg: Throwable) = receiver.e(arg)
}
