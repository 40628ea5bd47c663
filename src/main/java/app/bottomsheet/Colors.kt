package app.bottomsheet

import androidx.compose.ui.graphics.Color

/**
 * A set of colors.
 *
 * @property containerColor the container color
 */
data class Colors(val containerColor: Color)
