/*
 * Lays out a centered dialog body that presents a product and offers two choices: a title, the
 * product image fetched from a URL, the product name, an explanatory message, then a primary
 * button and a text button. The caller provides the image URL, the name and two callbacks, and the
 * composable keeps no state of its own except a remembered interaction source. The primary button
 * forwards to onViewAccessoriesClick and the text button to onDismissClick, so any dialog
 * visibility is managed outside this code.
 */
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
import app.ui.buttons.BILTPrimaryButton
import app.ui.buttons.PrimaryButtonDefaults
import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import androidx.compose.ui.res.stringResource
import app.theme.Dimens as Spacing
import app.theme.LocalBILTColorScheme
import com.galvelio.mobile.R

@Composable
fun RalraBexContent(
    modifier: Modifier = Modifier,
    productImageUrl: String,
    productName: String,
    onViewAccessoriesClick: () -> Unit,
    onDismissClick: () -> Unit,
) {
    // The Android context is needed by ImageRequest.Builder below to build the Coil request for
    // the product image.
    val context = LocalContext.current
    val colorScheme = LocalBILTColorScheme.current
    // Remembered so the same interaction source survives recomposition; it is handed to the
    // dismiss TextButton, which reports its press interactions into it.
    val interactionSource = remember { MutableInteractionSource() }
    interactionSource.collectIsPressedAsState().value
    // Cached white from the theme scheme, used as the dismiss button's content color so the label
    // stays white.
    val white = colorScheme.white

    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.view_returning_accessories_dialog_title),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium.copy(
                color = colorScheme.softBlack,
                fontSize = 20.sp,
                lineHeight = 28.sp,
            ),
        )
        Spacer(Modifier.height(Spacing.xxLarge))
        // The fixed 112dp box reserves the image area, so the layout below does not shift while
        // the image loads or when it fails.
        Box(
            modifier = Modifier.size(112.dp),
            contentAlignment = Alignment.Center,
        ) {
            // A spinner shows while loading and an empty slot on error, so a bad URL leaves a
            // blank 112dp area rather than breaking the layout; ContentScale.Fit scales the whole
            // image to fit inside the box without cropping.
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(context).data(productImageUrl).build(),
                contentDescription = "image",
                modifier = Modifier.fillMaxSize().clip(MaterialTheme.shapes.small),
                loading = { CircularProgressIndicator() },
                error = { },
                contentScale = ContentScale.Fit,
            )
        }
        Spacer(Modifier.height(Spacing.xLarge))
        // Long product names are cut to one line with an ellipsis, and the horizontal padding
        // keeps the text clear of the dialog edges.
        Text(
            text = productName,
            modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.large),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium.copy(
                color = colorScheme.gray500,
                fontSize = 16.sp,
                lineHeight = 24.sp,
            ),
        )
        Spacer(Modifier.height(Spacing.medium))
        Text(
            text = stringResource(R.string.view_returning_accessories_dialog_message),
            modifier = Modifier.padding(horizontal = Spacing.xxxLarge),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge.copy(color = colorScheme.gray400),
        )
        Spacer(Modifier.height(Spacing.xxLarge))
        // Both buttons share the same fixed width
        val buttonWidth = remember { 200.dp }
        // The click is wrapped in a lambda that calls the caller's callback; the elevation copy
        // overrides the default button elevation with 6dp.
        BILTPrimaryButton(
            onClick = { onViewAccessoriesClick() },
            modifier = Modifier.width(buttonWidth),
            elevation = PrimaryButtonDefaults.elevation().copy(6.dp),
            text = stringResource(R.string.view_accessories_button),
        )
        Spacer(Modifier.height(Spacing.xLarge))
        // Uses the same 200dp width as the primary button so both stack as equal-width actions;
        // onDismissClick is passed through unchanged.
        TextButton(
            onClick = onDismissClick,
            modifier = Modifier.width(buttonWidth),
            colors = ButtonDefaults.textButtonColors(contentColor = white),
            interactionSource = interactionSource,
        ) {
            Text(
                text = stringResource(R.string.view_returning_accessories_dialog_dismiss),
                style = MaterialTheme.typography.bodyLarge,
                color = colorScheme.white,
            )
        }
    }
}
