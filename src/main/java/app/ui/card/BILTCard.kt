/*
 * Wraps the Material 3 Card so that the app's own colour, shape and elevation types drive it.
 */
package app.ui.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import app.ui.card.CardColors as BILTCardColors
import app.ui.card.CardDefaults as BILTCardDefaults
import app.ui.card.CardElevation as BILTCardElevation

@Composable
fun BILTCard(
    modifier: Modifier = Modifier.Companion,
    colors: BILTCardColors = BILTCardDefaults.colors(),
    shape: CardShape = CardShape(),
    elevation: BILTCardElevation = BILTCardElevation(),
    onClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    // Material's own elevation is 0.dp, so the only shadow is the one the shadow modifier draws
    // from the given elevation and shape. Only containerColor is taken from the given colours;
    // every other colour keeps the elevated-card default.
    Card(
        modifier = modifier.shadow(elevation = elevation.elevation, shape = shape.shape).clickable(onClick = onClick),
        colors = CardDefaults.elevatedCardColors().copy(containerColor = colors.containerColor),
        shape = shape.shape,
        border = null,
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 0.dp),
        content = content
    )
}
