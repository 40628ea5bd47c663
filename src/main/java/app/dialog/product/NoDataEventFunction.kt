/*
 * A function object that passes each NoDataEvent to handleNoDataEvent on its bound receiver; a
 * receiver that is not an OpenOtherProductDialog makes the cast throw ClassCastException.
 */
package app.dialog.product

import app.event.NoDataEvent
import kotlin.jvm.internal.FunctionReferenceImpl

class NoDataEventFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (NoDataEvent) -> Unit {
    override fun invoke(event: NoDataEvent) {
        (receiver as OpenOtherProductDialog).handleNoDataEvent(event)
    }
}
