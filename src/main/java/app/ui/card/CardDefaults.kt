package app.ui.card

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

object CardDefaults {
    /**
     * Reads the theme's background color, so call this only during composition.
     */
    @Composable
    fun colors(): CardColors = CardColors(MaterialTheme.colorScheme.background)
}
