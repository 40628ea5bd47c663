/*
 * Gives bottom sheets a new default corner radius and the current Material theme's background
 * colour.
 */
package app.bottomsheet

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

object BottomSheetDefaults {

    fun cornerRadius(): CornerRadius = CornerRadius()

    @Composable
    fun colors(): Colors = Colors(MaterialTheme.colorScheme.background)
}
