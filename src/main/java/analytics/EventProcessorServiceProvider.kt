/*
 * Wraps a Koin component, with an optional qualifier and parameters, as a zero-argument function,
 * so callers can hold the function and resolve the processor only when they invoke it.
 */
package analytics

import app.analytics7.AnalyticsProcessor
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves the [AnalyticsProcessor] from Koin on every call. */
internal class EventProcessorServiceProvider(
    private val scope: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AnalyticsProcessor {

    /**
     * A null qualifier selects the unqualified Koin definition, and any resolution failure
     * propagates to the caller.
     */
    override fun invoke(): AnalyticsProcessor = scope.get(qualifier, parameters)
}
