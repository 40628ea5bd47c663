/*
 * Holds the accessory list state and runs each action as a separate coroutine in viewModelScope,
 * which is cancelled when the view model is cleared. Creation starts the initial load and, on the
 * IO dispatcher, a collector of AccessoryManager broadcast events. The launches are independent,
 * so their order of completion is not fixed.
 */
package app.accessory3

import androidx.lifecycle.viewModelScope
import app.accessory4.AccessoryManager
import app.state.BaseStateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IxveNoViewModel(val productIntegrationId: String) :
    BaseStateViewModel<IxveNoListState>(IxveNoListState()) {

    init {
        viewModelScope.launch(
            block = LoadAccessoriesCoroutine(this)
        )

        viewModelScope.launch(Dispatchers.IO) {
            // Listens to accessory events for as long as the view model lives
            AccessoryManager.broadcastingEvents.collect(BroadcastEventCollector(this@IxveNoViewModel))
        }
    }

    internal fun getAccessoriesFromCache() = viewModelScope.launch(
        block = CachedAccessoriesCoroutine(this)
    )

    internal fun onSortAccessories() {
        viewModelScope.launch(
            block = SortAccessoriesCoroutine(this)
        )
    }

    internal fun updateMarkedState(accessoryId: String) = viewModelScope.launch(
        block = MarkedStateCoroutine(accessoryId, this)
    )

    fun onScreenEvent(event: ScreenEvent) {
        event.onEvent()
    }

    private fun ScreenEvent.onEvent() {
        // Any other event kind throws NoWhenBranchMatchedException, so each new ScreenEvent needs
        // a branch here.
        when (this) {
            is BookMarkAccessory -> viewModelScope.launch(
                block = AccessoryMarkedCoroutine(accessory)
            )
            // Matched by equality with a shared object rather than by type.
            ScreenEventObjects.sortAccessories -> viewModelScope.launch(
                block = SortAccessoriesCoroutine(this@IxveNoViewModel)
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
