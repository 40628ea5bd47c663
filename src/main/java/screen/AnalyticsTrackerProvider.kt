/*
 * Defers the AnalyticTracker lookup: construction only stores the lookup inputs, and nothing is
 * resolved until the function is called.
 */
package screen

import analytics5.AnalyticTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves [AnalyticTracker] from Koin for a lazy injection. */
class AnalyticsTrackerProvider(
    val component: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> AnalyticTracker {
    /**
     * A null qualifier selects the unqualified definition.
     */
    override fun invoke(): AnalyticTracker = component.get(qualifier, parameters)
}
