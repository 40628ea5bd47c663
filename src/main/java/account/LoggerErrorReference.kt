/*
 * Adapts a logger into a (Throwable) -> Unit callback that passes each throwable to BiltLogger2.e.
 */
package account

import app.crashreport.BiltLogger
import app.crashreport.BiltLogger2

class LoggerErrorReference(private val receiver: BiltLogger) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {

        (this.receiver as BiltLogger2).e(throwable)
    }

}
