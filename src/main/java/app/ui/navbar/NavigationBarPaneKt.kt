/*
 * Draws a full-width, bottom-aligned row of tabs from the list in a StateFlow, each tab given
 * equal width. isLandscape() picks the background and whether tabs use the landscape or portrait
 * composable. Clicks go to one of four callbacks, chosen by the tab type's ordinal.
 */
package app.ui.navbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.StateFlow
import ui.tabs.TabState
import app.theme.LocalBILTColorScheme
import app.screen.isLandscape

@Composable
fun NavigationBarPane(
    modifier: Modifier = Modifier,
    height: NavigationPanelHeight = NavigationBarPaneDefaults.height(),
    tabs: StateFlow<List<TabState>>,
    onTab1: (TabState) -> Unit = {},
    onTab2: (TabState) -> Unit = {},
    onTab3: (TabState) -> Unit = {},
    onTab4: (TabState) -> Unit = {},
){
    val colors = LocalBILTColorScheme.current
    // Reading .value below subscribes the row, so each new list the flow emits recomposes it.
    val tabList = tabs.collectAsState()
    val color = if(isLandscape()) colors.portalBackground else colors.gray250
    Row(
        modifier = modifier
        .fillMaxWidth()
        .height(height.height)
        .background(color),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {

        tabList.value.forEach {
            // Callbacks map to the tab types in declaration order
            val onClick = when(it.tabType.ordinal) {
                // Example: ordinal 2 routes to onTab3, and an ordinal of 4 or more throws during
                // composition.
                0 -> onTab1
                1 -> onTab2
                2 -> onTab3
                3 -> onTab4
                else -> throw NoWhenBranchMatchedException()
            }
            if(isLandscape()) {
                // weight(1f) splits the width evenly, so four tabs get a quarter each. The tab's
                // own click argument is ignored, and the loop's tab is passed instead.
                NavBarTabLandscape(Modifier.weight(1f), it) { _ -> onClick(it) }
            } else {
                NavBarTabPortrait(Modifier.weight(1f), it) { _ -> onClick(it) }
            }
        }
    }
}
