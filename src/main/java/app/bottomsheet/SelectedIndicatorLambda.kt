/*
 * Selection marker for an option row that draws a primary-colored dot when its flag is true and
 * draws nothing otherwise.
 */
package app.bottomsheet

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Dimens

internal val SelectedIndicatorLambda: @Composable (Boolean) -> Unit = { isChecked ->
    if (isChecked) {
        val selectedColor = MaterialTheme.colorScheme.primary
        Canvas(
            modifier = Modifier
                .padding(start = Dimens.medium)
                .size(Dimens.medium)
        ) {
            // With no radius or center given, the circle fills the medium-sized square canvas.
            drawCircle(
                color = selectedColor
            )
        }
    }
}
