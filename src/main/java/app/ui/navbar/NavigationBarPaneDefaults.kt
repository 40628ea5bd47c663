package app.ui.navbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.screen.isLandscape

object NavigationBarPaneDefaults {

    /** The height is 80 in landscape and 70 otherwise. */
    @Composable
    fun height(): NavigationPanelHeight = NavigationPanelHeight(if (isLandscape()) 80.dp else 70.dp)
}
