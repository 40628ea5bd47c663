/*
 * Draws a horizontal divider inset by the theme's extra-large horizontal and medium vertical
 * padding, used between rows of the options sheet.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Dimens

@Composable
fun Divider() {
    HorizontalDivider(
        modifier = Modifier
            .padding(
                horizontal = Dimens.xLarge,
                vertical = Dimens.medium
            )
    )
}
