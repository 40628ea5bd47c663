/*
 * Publishes cache events: broadcastEvent emits into the shared flow from a lazily created IO
 * scope, so callers never suspend, while localEvents is a separate rendezvous channel.
 */
package accessories.events

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.logging.AnalyticsLogger.debugLog
import org.koin.core.component.KoinComponent

class AccessoryEventBus : KoinComponent {

    val localEvents = Channel<CacheEvent>()

    val broadcastingEvents: MutableSharedFlow<CacheEvent> = MutableSharedFlow()

    private val scope: Lazy<CoroutineScope> = lazy { CoroutineScope(Dispatchers.IO) }

    fun broadcastEvent(event: CacheEvent) {
        debugLog("Broadcasting $event event", "ACCESSORIES_COMPONENT")
        scope.value.launch {
            // With no replay or buffer, each emit reaches only collectors subscribed at that
            // moment.
            broadcastingEvents.emit(event)
        }
    }
}
