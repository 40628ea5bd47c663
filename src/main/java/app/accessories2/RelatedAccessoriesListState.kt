/*
 * UI state holding the accessory list, empty until the first cache read.
 */
package app.accessories2

import app.accessory.Accessory
import app.state.UiState

data class RelatedAccessoriesListState(val accessories: List<Accessory> = emptyList()) : UiState
