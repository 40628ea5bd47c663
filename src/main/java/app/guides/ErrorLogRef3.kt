/*
 * Function-reference object wrapping a BiltLogger receiver: any value given to invoke is cast to
 * Throwable and passed to the receiver's e, and Unit comes back; other types fail the cast.
 */
package app.guides

import app.crashreport.BiltLogger
import kotlin.jvm.internal.FunctionReferenceImpl

class ErrorLogRef3(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Any?) -> Any? {
    operator fun invoke(value: Throwable) {
        (receiver as BiltLogger).e(value)
    }

    override operator fun invoke(value: Any?): Any? {
        invoke(value as Throwable)
        return Unit
    }
}
