package app.accessory3

import accessories.events.AccessoryBookmarked
import accessories.events.CacheEvent
import accessories.events.CacheUpdated
import app.accessory.Accessory
import app.accessory4.AccessoryManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import sorting.ItemSorter

/** Reads the product's cached accessories into the state, sorted. */
class CachedAccessoriesCoroutine(private val viewModel: IxveNoViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cached = withContext(Dispatchers.IO) { AccessoryManager.getCachedIxveNo(viewModel.productIntegrationId) }
        viewModel.updateState { IxveNoListState(ItemSorter.sortByMarkedThenByName(cached)) }
    }
}

typealias LoadAccessoriesCoroutine = CachedAccessoriesCoroutine

/** Sorts the list in the state again. */
class SortAccessoriesCoroutine(private val viewModel: IxveNoViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateState { IxveNoListState(ItemSorter.sortByMarkedThenByName((it as IxveNoListState).accessories)) }
    }
}

/** Flips the bookmark of one accessory in the state; the order stays until the next sort. */
class MarkedStateCoroutine(private val accessoryId: String, private val viewModel: IxveNoViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateState { state ->
            IxveNoListState((state as IxveNoListState).accessories.map {
                if (it.accessoryIntegrationId == accessoryId) it.copy(isMarked = !it.isMarked) else it
            })
        }
    }
}

/** Bookmarks (or un-bookmarks) the accessory in the cache; the cache's event updates the state. */
class AccessoryMarkedCoroutine(private val accessory: Accessory) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { AccessoryManager.bookMarkAccessory(accessory) }
    }
}

/** Follows the accessories cache: an update of this product reloads the list, a bookmark flips its item. */
class BroadcastEventCollector(private val viewModel: IxveNoViewModel) : FlowCollector<CacheEvent> {
    override suspend fun emit(value: CacheEvent) {
        when (value) {
            is CacheUpdated -> if (value.productIntegrationId == viewModel.productIntegrationId) viewModel.getAccessoriesFromCache()
            is AccessoryBookmarked -> viewModel.updateMarkedState(value.accessoryIntegrationId)
        }
    }
}
