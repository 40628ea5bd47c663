/*
 * Wraps a PartsListStateHandler as a LiveData Observer. Each emitted value is forwarded to the
 * handler, and equality and hash are based on that handler.
 */
package partslist

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function:
                                      PartsListStateHandler) : Observer<Any?>, FunctionAdapter {
    /**
     * Two adapters are equal only when they wrap equal handlers. PartsListStateHandler does not
     * override equals, so this means the same instance.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        } else {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
