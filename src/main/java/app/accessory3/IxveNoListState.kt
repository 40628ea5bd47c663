/*
 * UI state for the accessory list; it starts empty as the view model's initial state.
 */
package app.accessory3

import app.accessory.Accessory
import app.state.UiState

data class IxveNoListState(
    val accessories: List<Accessory> = emptyList(),
) : UiState
