/*
 * Adapts a SwitchLambda into a LiveData Observer that passes each changed value straight to the
 * lambda.
 */
package app.event

import androidx.lifecycle.Observer
import app.coroutines.SwitchLambda
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataFunctionObserver(
    private val liveDataFunction: SwitchLambda
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        liveDataFunction.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = liveDataFunction

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter counts as equal when it delegates to an
        // equal function, so separate wrappers of one lambda match and hash alike.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
