/*
 * Hands events to consumers through two unbuffered channels, one for local and one for network
 * events. Each enqueue launches its own IO coroutine, so the caller returns at once while that
 * coroutine waits for a reader.
 */
package analytics.dispatch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

class EventQueue {
    /**
     * Default capacity is rendezvous, so each send suspends until a consumer receives it.
     */
    private val localEventChannel = Channel<LocalEvent>()
    private val networkEventChannel = Channel<NetworkEvent>()
    /**
     * SupervisorJob keeps one failed send from cancelling the other pending sends.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    internal fun getLocalEvents() = localEventChannel

    internal fun getNetworkEvent() = networkEventChannel

    /**
     * Separate launches may run in any order, so the order of arrival need not match the order of
     * calls.
     */
    fun enqueueEvent(event: LocalEvent) {
        scope.launch {
            localEventChannel.send(event)
        }
    }

    fun enqueueEvent(event: NetworkEvent) {
        scope.launch {
            networkEventChannel.send(event)
        }
    }
}
