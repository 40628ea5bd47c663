package app.accessories2

import accessories.events.AccessoryBookmarked
import accessories.events.CacheUpdated
import androidx.lifecycle.viewModelScope
import app.accessory3.ScreenEvent
import app.accessory4.AccessoryManager
import app.logging.infoLog
import app.state.BaseStateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sorting.ItemSorter

/**
 * The related accessories of one step: [accessoryKey] is the product, [minItems] the procedure and
 * [maxItems] the step number, as the cache reads them (getCachedAccessoriesForStep).
 */
class AccessoriesViewModel(
  val accessoryKey: String,
  val maxItems: Int,
  val minItems: Int
) : BaseStateViewModel<RelatedAccessoriesListState>(
  RelatedAccessoriesListState()
) {

  init {
    viewModelScope.launch {
      getAccessoriesFromCacheAndSort()
    }

    viewModelScope.launch(Dispatchers.IO) {
      // A cache update re-sorts from cache, and a bookmark refreshes one accessory's marked state.
      AccessoryManager.broadcastingEvents.collect { event ->
        when (event) {
          is CacheUpdated -> getAccessoriesFromCacheAndSort()
          is AccessoryBookmarked -> updateMarkedState(event.accessoryIntegrationId)
        }
      }
    }
  }

  fun getAccessoriesFromCacheAndSort() {
    updateState {
      it.copy(
        accessories = ItemSorter.sortByMarkedThenByName(
          AccessoryManager.getCachedAccessoriesForStep(accessoryKey, minItems, maxItems)
        )
      )
    }
  }

  /**
   * Flips the bookmarked accessory locally instead of rereading the cache; the order stays until the next sort.
   */
  fun updateMarkedState(markedAccessoryKey: String) {
    infoLog("Updating accessory marked state of '$markedAccessoryKey'", "ACCESSORIES_COMPONENT")
    updateState { state ->
      state.copy(accessories = state.accessories.map {
        if (it.accessoryIntegrationId == markedAccessoryKey) it.copy(isMarked = !it.isMarked) else it
      })
    }
  }

  fun onScreenEvent(event: ScreenEvent) {
    when (event) {
      is BookMarkAccessory -> {
        val accessory = event.accessory
        // List changes come from the bookmark events collected in init.
        viewModelScope.launch {
          AccessoryManager.bookMarkAccessory(accessory)
        }
      }
      // Any other event re-sorts the list in the state.
      else -> viewModelScope.launch {
        updateState { it.copy(accessories = ItemSorter.sortByMarkedThenByName(it.accessories)) }
      }
    }
  }
}
