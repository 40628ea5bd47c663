/*
 * Wraps a Dp so the nav bar height is passed as one value.
 */
package app.ui.navbar

import androidx.compose.ui.unit.Dp

data class NavigationPanelHeight(val height: Dp)
