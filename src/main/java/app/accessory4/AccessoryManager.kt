/*
 * Acts as a process-wide singleton front for accessory data. Each public call goes straight to the
 * injected AccessoriesRepository through getAccessoryCache, and the repository's result comes back
 * unchanged. When the object is first used, its init block also starts a background coroutine that
 * reads the event bus's local channel and throws each item away. Both dependencies are resolved
 * lazily through Koin, so their definitions must be registered before the first call that touches
 * them.
 */
package app.accessory4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.consumeAsFlow
import accessories.events.AccessoryEventBus
import app.accessories3.AccessoriesRepository
import app.accessory.Accessory
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object AccessoryManager : KoinComponent {
    private val eventBus: AccessoryEventBus by inject()
    private val accessoriesRepository: AccessoriesRepository by inject()

    init {
        // SupervisorJob stops a failing child from cancelling the scope. The scope is never
        // stored, so nothing here ever cancels it and the drain runs for the life of the process.
        val backgroundTaskCoroutine = CoroutineScope(Dispatchers.IO + SupervisorJob())

        // consumeAsFlow allows the channel to be collected only once, and the empty collect drops
        // every event, so anything sent to the local channel is taken off it and ignored.
        backgroundTaskCoroutine.launch {
            // Keeps draining the local event channel of the event bus
            eventBus.localEvents.consumeAsFlow()
                .buffer()
                .collect {
                }
        }
    }

    private fun getAccessoryCache(): AccessoriesRepository {
        return accessoriesRepository
    }

    /**
     * This is a getter, not a stored value, so each read goes back to the event bus.
     */
    val broadcastingEvents get() = eventBus.broadcastingEvents

    fun bookMarkAccessory(accessory: Accessory) {
        getAccessoryCache().bookMarkAccessory(accessory)
    }

    fun getCachedAccessoriesForStep(productId: String, procedureId: Int, stepNumber: Int): List<Accessory> {
        return getAccessoryCache().getCachedAccessoriesForStep(productId,  procedureId, stepNumber)
    }

    fun getCachedAccessoriesForStepFlow(productId: String, procedureId: Int, stepNumber: Int): Flow<List<Accessory>> {
        val accessories = getAccessoryCache().getCachedAccessoriesForStepFlow(productId,  procedureId, stepNumber)
        return accessories
    }
    fun getCachedIxveNo(productId: String): List<Accessory> {
        return getAccessoryCache().getCachedIxveNo(productId)
    }

    suspend fun checkIfHasAccessoriesAndUpdateCache(
        productId: String,
        productIntegrationId: String
    ): Boolean {
            return getAccessoryCache().checkIfHaveAccessoriesAndUpdateCache(
                productId, productIntegrationId)
        }

    fun checkIfHasAccessoriesAndUpdateCacheFlow(productId: String, productIntegrationId: String): Flow<Boolean> {
        val hasAccessories = getAccessoryCache().checkIfHaveAccessoriesAndUpdateCacheFlow(
            productId, productIntegrationId)
        return hasAccessories
    }

}
