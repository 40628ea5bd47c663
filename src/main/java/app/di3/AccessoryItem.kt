/*
 * Calling accessoryItem does not draw anything itself. It captures the accessory, interaction
 * source and callback, and returns content for a caller to invoke later inside composition. That
 * content stacks the accessory name above a tappable row holding a link icon and a localized
 * "learn more" label. A tap on the row hands the same accessory back to onClick. The interaction
 * source comes from the caller, so press state can be observed or shared outside this item.
 */
package app.di3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.accessory.Accessory
import app.presentation.generated.resources.Res
import app.presentation.generated.resources.learn_more
import app.presentation.generated.resources.pat_link
import app.theme.smallPadding
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

// Accessory name followed by a clickable "learn more" row.
internal fun accessoryItem(
    accessory: Accessory,
    interactionSource: MutableInteractionSource,
    onClick: (Accessory) -> Unit
): @Composable () -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // Long names wrap to at most two lines and then end in an ellipsis, which keeps the name's
        // height bounded.
        Text(
            text = accessory.name,
            modifier = Modifier,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.bodySmall,
        )
        Spacer(modifier = Modifier.smallPadding())
        // Only this row is clickable, not the name above it. Passing indication = null means a tap
        // shows no ripple from this modifier.
        Row(
            modifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick(accessory) },
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription marks the icon as decorative, leaving the adjacent label
            // to carry the meaning.
            Icon(
                painter = painterResource(Res.drawable.pat_link),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
            )
            Spacer(modifier = Modifier.smallPadding())
            // The label keeps bodySmall typography but takes the primary color, matching the icon
            // tint, so the whole row reads as one link.
            Text(
                text = stringResource(Res.string.learn_more),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.primary),
            )
        }
    }
}
