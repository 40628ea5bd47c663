/*
 * Makes the logger's e method usable wherever a Throwable-to-Unit function is expected.
 */
package account

import app.crashreport.BiltLogger

/**
 * Interface delegation to the bound reference makes invoke(t) call receiver.e(t).
 */
class ErrorLogReference(private val receiver: BiltLogger): Function1<Throwable, Unit> by receiver::e
