/*
 * Hands a view model error to the logger's e call.
 */
package app.registration

import app.crashreport.BiltLogger

fun BiltLogger.onViewModelError(throwable: Throwable) {
    e(throwable)
}
