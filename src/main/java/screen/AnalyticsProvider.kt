/*
 * Function object that, on every call, asks the given component's Koin container for the
 * AnalyticTracker with the stored qualifier and parameters.
 */
package screen

import analytics5.AnalyticTracker
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AnalyticsProvider(
    private val koinAware: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any = koinAware.getKoin().get(AnalyticTracker::class, qualifier, parameters)
}
