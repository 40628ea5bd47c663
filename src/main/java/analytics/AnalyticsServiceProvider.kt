/*
 * Wraps a Koin component, with an optional qualifier and parameters, as a zero-argument function,
 * so callers can hold the function and resolve the manager only when they invoke it.
 */
package analytics

import app.analytics7.AnalyticsEventManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves the [AnalyticsEventManager] from Koin on every call. */
internal class AnalyticsServiceProvider(
    private val scope: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AnalyticsEventManager {

    /**
     * A null qualifier selects the unqualified Koin definition, and any resolution failure
     * propagates to the caller.
     */
    override fun invoke(): AnalyticsEventManager = scope.get(qualifier, parameters)
}
