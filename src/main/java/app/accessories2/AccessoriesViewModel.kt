package app.accessories2

import androidx.lifecycle.viewModelScope
import app.accessory4.AccessoryManager
import app.logging.infoLog
import app.viewmodel2.StateViewModel
import kotlinx.coroutines.launch

class AccessoriesViewModel(
  private val accessoryKey: String,
  private val maxItems: Int,
  private val minItems: Int
) : StateViewModel<RelatedAccessoriesListState>(
  RelatedAccessoriesListState()
) {

  init {
    viewModelScope.launch {
      // The current accessory is excluded before counting, so only others count toward minItems.
      val related = AccessoryManager.getCachedAccessories().filter { it.accessoryKey != accessoryKey }
      // Refresh only when too few remain; the list is rebuilt from cache either way.
      if (related.size < minItems) {
        AccessoryManager.updateRelatedAccessories()
      }
      getAccessoriesFromCacheAndSort()
    }

    viewModelScope.launch {
      // Keeps the list in sync with bookmark changes broadcast by the manager
      AccessoryManager.broadcastingEvents.collect { event ->
        when (event) {
          is AccessoryEvent.BookmarkSuccessEvent -> updateMarkedState(event.accessory.accessoryKey)
          is AccessoryEvent.BookmarkFailedEvent -> getAccessoriesFromCacheAndSort()
          is AccessoryEvent.BookmarkSyncSuccessEvent -> getAccessoriesFromCacheAndSort()
          else -> Unit
        }
      }
    }
  }

  /**
   * Excludes the current accessory before take, so up to maxItems others are shown.
   */
  private fun getAccessoriesFromCacheAndSort() {
    updateState {
      copy(
        accessories = AccessoryManager.getCachedAccessories()
          .filter { it.accessoryKey != accessoryKey }
          .take(maxItems)
      )
    }
  }

  /**
   * Drops the bookmarked accessory locally instead of rereading the cache; failures and syncs
   * reload from cache.
   */
  private fun updateMarkedState(markedAccessoryKey: String) {
    infoLog("Updating accessory marked state of '$markedAccessoryKey'", "ACCESSORIES_COMPONENT")
    updateState {
      copy(accessories = accessories.filterNot { it.accessoryKey == markedAccessoryKey })
    }
  }

  fun onScreenEvent(event: ScreenEvent) {
    when (event) {
      is BookMarkAccessory -> {
        val accessory = event.accessory
        // List changes come from the bookmark events collected in init.
        viewModelScope.launch {
          AccessoryManager.bookmarkAccessory(accessory)
        }
      }
      AccessoryEvent.ClearAccessoryEvent -> viewModelScope.launch {
        updateState { RelatedAccessoriesListState(accessories = accessories) }
      }
    }
  }
}
