/*
 * After a 100 ms wait, recomputes the navigation panel marks atomically from the current panel
 * state.
 */
package app.productinfo

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun ProductOverviewViewModel.updateNavigationMarks() {
    delay(100)
    mutableNavigationPanelState.update { marks ->
        updateNavigationPanelMarks(marks)
    }
}
