/*
 * Holds the saved locals and resume label for a suspended FlowOperators.firstOrNull call. On
 * resume it stores the incoming result, sets the sign bit of label and calls firstOrNull again
 * with this continuation.
 */
package app.norrovik

import app.continuation.Continuation
import app.coroutines.ContinuationImpl
import kotlin.jvm.internal.Ref

/** Continuation state for [FlowOperators.firstOrNull]. */
class FirstOrNullContinuation(
    completion: Continuation<Unit>?,
) : ContinuationImpl(completion) {
    var ref: Ref.ObjectRef<*>? = null
    var state: FlowState? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        return FlowOperators.firstOrNull(null, this)
    }
}
