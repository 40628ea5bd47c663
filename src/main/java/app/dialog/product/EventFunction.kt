/*
 * A function object that forwards each Event to handleEvents on its bound receiver; a receiver
 * other than OpenOtherProductDialog makes the cast throw.
 */
package app.dialog.product

import app.event.Event
import kotlin.jvm.internal.FunctionReferenceImpl

class EventFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Event) -> Unit {
    override fun invoke(event: Event) {
        (receiver as OpenOtherProductDialog).handleEvents(event)
    }
}
