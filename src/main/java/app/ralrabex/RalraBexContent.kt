package app.ralrabex

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import button.BILTPrimaryButton
import app.ui.buttons.PrimaryButtonDefaults
import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import colors.LocalBILTColorScheme
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.view_accessories_button
import resources.view_returning_accessories_dialog_dismiss
import resources.view_returning_accessories_dialog_message
import resources.view_returning_accessories_dialog_title
import spacing.Spacing

@Composable
fun RalraBexContent(
    modifier: Modifier = Modifier,
    productImageUrl: String,
    productName: String,
    onViewAccessoriesClick: () -> Unit,
    onDismissClick: () -> Unit,
) {
    // ImageRequest.Builder needs a platform context, so it is captured here during composition.
    val context = LocalContext.current
    val colorScheme = LocalBILTColorScheme.current
    // Remembered so the same source survives recomposition. Reading its pressed state here makes
    // this function recompose whenever the dismiss button is pressed or released.
    val interactionSource = remember { MutableInteractionSource() }
    interactionSource.collectIsPressedAsState().value
    val white = colorScheme.white

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(Res.string.view_returning_accessories_dialog_title),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium.copy(
                color = colorScheme.softBlack,
                fontSize = 20.sp,
                lineHeight = 28.sp,
            ),
        )
        Spacer(Modifier.height(Spacing.XXLarge))
        // The fixed 112dp square reserves the image slot, so the text below keeps its position
        // while loading, after loading, and when the load fails.
        Box(
            modifier = Modifier.size(112.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The spinner is centered in the same square until the image arrives. A failed load
            // draws nothing, leaving the slot empty.
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(context).data(productImageUrl).build(),
                contentDescription = "image",
                modifier = Modifier.fillMaxSize().clip(MaterialTheme.shapes.small),
                loading = { CircularProgressIndicator() },
                error = { },
                contentScale = ContentScale.Fit,
            )
        }
        Spacer(Modifier.height(Spacing.XLarge))
        // Long product names are cut to one line with an ellipsis, so the dialog height does not
        // depend on name length.
        Text(
            text = productName,
            modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.Large),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium.copy(
                color = colorScheme.gray500,
                fontSize = 16.sp,
                lineHeight = 24.sp,
            ),
        )
        Spacer(Modifier.height(Spacing.Medium))
        Text(
            text = stringResource(Res.string.view_returning_accessories_dialog_message),
            modifier = Modifier.padding(horizontal = Spacing.XXXLarge),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge.copy(color = colorScheme.gray400),
        )
        Spacer(Modifier.height(Spacing.XXLarge))
        // Both buttons share the same fixed width
        val buttonWidth = remember { 200.dp }
        BILTPrimaryButton(
            onClick = { onViewAccessoriesClick() },
            modifier = Modifier.width(buttonWidth),
            elevation = PrimaryButtonDefaults.elevation().copy(6.dp),
            text = stringResource(Res.string.view_accessories_button),
        )
        Spacer(Modifier.height(Spacing.XLarge))
        // Uses the interaction source created above, so presses on this button drive the pressed
        // state read at the top.
        TextButton(
            onClick = onDismissClick,
            modifier = Modifier.width(buttonWidth),
            colors = ButtonDefaults.textButtonColors(contentColor = white),
            interactionSource = interactionSource,
        ) {
            Text(
                text = stringResource(Res.string.view_returning_accessories_dialog_dismiss),
                style = MaterialTheme.typography.bodyLarge,
                color = colorScheme.white,
            )
        }
    }
}
