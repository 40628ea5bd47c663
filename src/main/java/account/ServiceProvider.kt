/*
 * Resolves an AnalyticTracker from the owner's Koin scope, using the stored qualifier and
 * parameters, on each invocation; callers must cast the untyped result.
 */
package account

import analytics5.AnalyticTracker
import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ServiceProvider(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any =
        owner.getKoinScope().get(AnalyticTracker::class, qualifier, parameters)
}
