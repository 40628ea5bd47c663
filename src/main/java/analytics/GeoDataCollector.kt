/*
 * Handles network events. A SendAllReadyEventsToServerEvent makes the coordinator's analytics
 * service send every ready event, and unlike the local collector, nothing here catches exceptions.
 */
package analytics

import analytics.dispatch.NetworkEvent
import analytics.dispatch.SendAllReadyEventsToServerEvent
import kotlinx.coroutines.flow.FlowCollector

object GeoDataCollector : FlowCollector<NetworkEvent> {

    override suspend fun emit(value: NetworkEvent) {
        when (value) {
            is SendAllReadyEventsToServerEvent ->
                AssemblyAnalyticsCoordinator
                    .analyticsService
                    .sendAllReadyEventsToServer()
        }
    }
}
