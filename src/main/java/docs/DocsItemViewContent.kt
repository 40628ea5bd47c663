/*
 * Builds the body of a docs card as a lambda for a ColumnScope content slot: a 71 dp square box
 * with the caller's content, a column holding a one-line title and subtitle, and a trailing gap.
 * The function is not composable itself; it only returns the composable lambda, so MaterialTheme
 * is read when the caller runs that lambda inside a composition. DocsItemView passes it as the
 * card content, along with the color scheme it reads.
 */
package docs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.Dimens
import app.theme.AppColorScheme

fun DocsItemViewContent(
    content: @Composable BoxScope.() -> Unit,
    colors: AppColorScheme,
    title: String,
    subtitle: String
): @Composable ColumnScope.() -> Unit = {
    run {
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The fixed 71 dp size matches the 71 dp card height set in DocsItemView, giving a
            // square leading slot.
            Box(
                modifier = Modifier.size(71.dp),
                contentAlignment = Alignment.Center,
                content = { content() }
            )
            // weight(1f) gives the text column all the width left after the box and the trailing
            // spacer, so long text is cut with an ellipsis instead of pushing the spacer out.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = Dimens.large),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.bodyMedium.copy(color = colors.docsCardTitle),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(Dimens.small))
                // Uses labelLarge with the font size overridden to 12 sp; maxLines 1 on both texts
                // keeps the row at the fixed card height.
                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.labelLarge.copy(
                        color = colors.gray400,
                        fontSize = 12.sp
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // Keeps a medium gap between the text and the card's end edge.
            Spacer(modifier = Modifier.width(Dimens.medium))
        }
    }
}
