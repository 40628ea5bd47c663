/*
 * Acts as a no-argument function that, on each call, looks up AnalyticTracker in the Koin scope of
 * the given component, passing the stored qualifier and parameters, and returns it as Any.
 */
package account

import analytics5.AnalyticTracker
import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class KoinLazyGetter(
    val componentCallbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> Any {

override fun invoke(): Any {
    val scope = componentCallbacks.getKoinScope()
    return scope.get<AnalyticTracker>(AnalyticTracker::class, qualifier, parameters)
}
}
