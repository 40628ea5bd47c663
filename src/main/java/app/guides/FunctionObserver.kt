/*
 * Adapts a DownloadStateHandler to a lifecycle Observer by forwarding each change to it. Equality
 * and hash code follow the wrapped handler, so two observers wrapping the same handler instance
 * compare equal.
 */
package app.guides

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val function: DownloadStateHandler
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
