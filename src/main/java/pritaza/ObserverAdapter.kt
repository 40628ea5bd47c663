/*
 * Wraps a LambdaDispatcher as a LiveData Observer and forwards each changed value to it; equality
 * and hash code go by the wrapped dispatcher, so two adapters around one dispatcher compare equal.
 */
package pritaza

import androidx.lifecycle.Observer
import app.cache.LambdaDispatcher
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(
    private val `function`: LambdaDispatcher
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = `function`

    override fun onChanged(p0: Any?) { `function`.invoke(p0); }

    override fun equals(p0: Any?): Boolean {
        if (p0 is Observer<*> && p0 is FunctionAdapter) {
            return functionDelegate == p0.functionDelegate
        }

        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
