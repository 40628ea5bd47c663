/*
 * Renders one clickable docs entry as a full-width, 71 dp tall elevated card with a white
 * container and 5 dp corners, whose body comes from DocsItemViewContent. The title, subtitle and
 * leading content are passed straight through, and a click calls onClick.
 */
package docs

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.BoxScope
import app.theme.Dimens
import app.theme.LocalBILTColorScheme

@Composable
fun DocsItemView(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    val colors = LocalBILTColorScheme.current
    // Both are remembered so recomposition reuses the same interaction source and shape instead of
    // creating new ones.
    val interactionSource = remember { MutableInteractionSource() }
    val shape = remember { RoundedCornerShape(size = 5.dp) }
    // copy() keeps the other elevated-card color defaults and replaces only the container color.
    ElevatedCard(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(height = 71.dp),
        shape = shape,
        colors = CardDefaults.elevatedCardColors().copy(
            containerColor = colors.white
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = Dimens.medium
        ),
        interactionSource = interactionSource,
        content = DocsItemViewContent(
            content = content,
            colors = colors,
            title = title,
            subtitle = subtitle
        )
    )
}
