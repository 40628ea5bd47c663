/*
 * Drains the bus's network event channel, without buffering, into GeoDataCollector until the
 * channel closes.
 */
package analytics

import kotlinx.coroutines.flow.consumeAsFlow

internal suspend fun networkEventsConsumeAction() {
    AssemblyAnalyticsCoordinator
        .eventBus
        .getNetworkEvent()
        .consumeAsFlow()
        .collect(GeoDataCollector)
}
