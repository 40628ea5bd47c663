package app.norrovik

import app.callbacks.BundleCallback
import app.console.Console
import app.continuation.Continuation
import app.coroutines.SuspendLambdaBase
import app.flow.NULL
import app.intrinsics.CoroutineIntrinsics
import app.results.throwOnFailure
import kotlin.jvm.internal.Ref

/**
 * Suspend lambda that emits the value held in [valueRef] to [collector],
 * passing null in place of the [NULL] marker, and clears [valueRef] afterwards.
 */
class CollectingSuspendLambda(
    val collector: FlowCollector<Any?>,
    val valueRef: Ref.ObjectRef<Any?>,
    completion: Continuation<*>?,
) : SuspendLambdaBase(1, completion),
    BundleCallback {
    var label: Int = 0

    /** Creates a new instance of this lambda with the given completion continuation. */
    override fun create(
        completion: Continuation<*>,
    ): Continuation<Unit> = CollectingSuspendLambda(collector, valueRef, completion)

    /**
     * This runs a fresh copy, so the label of this instance is never advanced.
     */
    fun invoke(completion: Continuation<Unit>): Any? =
        (create(completion) as CollectingSuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineState = CoroutineIntrinsics.COROUTINE_SUSPENDED
        if (label == 0) {
            throwOnFailure(result)
            val rawValue = valueRef.element
            // The NULL marker stands for a real null value, so the collector receives null, never
            // the marker.
            val emitValue = if (rawValue === NULL) null else rawValue
            // label is advanced before emit, so a resume after suspension takes the label 1
            // branch.
            label = 1
            if (collector.emit(emitValue, this) === coroutineState) {
                return coroutineState
            }
        } else if (label == 1) {
            throwOnFailure(result)
        } else {
            // Any other label means the coroutine was resumed without ever being started.
            Console.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        // The reference is cleared only after emit has finished, whether it finished at once or
        // after a resume.
        valueRef.element = null
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = invoke(arg as Continuation<Unit>)
}
