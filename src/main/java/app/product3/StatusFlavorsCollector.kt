/*
 * Passes each status flavors state to renderStatusFlavors while the fragment lifecycle is at least
 * STARTED.
 */
package app.product3

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.collectLatest

internal suspend fun AccessoriesFragment.StatusFlavorsCollector(): Unit {
     viewModel.statusFlavorsState
            .flowWithLifecycle(lifecycle)
            .collectLatest { state -> renderStatusFlavors(state) }
}
