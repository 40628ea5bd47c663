/*
 * Drains the event bus's local event channel into AnalyticsEventCollector until the channel
 * closes.
 */
package analytics

import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.consumeAsFlow

internal suspend fun localEventsConsumeAction() {
    // buffer() lets the channel be read ahead while the collector is still busy with earlier
    // events.
    AssemblyAnalyticsCoordinator
        .eventBus
        .getLocalEvents()
        .consumeAsFlow()
        .buffer()
        .collect(AnalyticsEventCollector)
}
