/*
 * Acts as a lazy initializer that fetches the analytics EventQueue from Koin, honouring the stored
 * qualifier and parameters.
 */
package analytics

import analytics.dispatch.EventQueue
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class EventBusProvider(val koinComponent: KoinComponent, val qualifier: Qualifier?, val parameters: ParametersDefinition?
) : () -> EventQueue {
    override fun invoke(): EventQueue {
        return koinComponent.getKoin().get(EventQueue::class, qualifier, parameters)
    }
}
