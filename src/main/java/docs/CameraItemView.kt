/*
 * Draws a full-width tappable column with a title, a subtitle and a camera image. The single flag
 * state.enabled drives three things together: whether taps reach onClick, the image's opacity and
 * its shadow depth. An alert badge is drawn over the image's corner only when the state is both
 * marked and enabled. Vertical spacing comes from fixed Spacer heights, so the item's height
 * depends on the content and does not stretch.
 */
package docs

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.Dimens
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.LocalBILTColorScheme
import com.galvelio.mobile.R

@Composable
fun CameraItemView(
    modifier: Modifier = Modifier,
    state: CameraState,
    onClick: () -> Unit
) {
    val colorScheme = LocalBILTColorScheme.current

    // Remembered so the same source survives recomposition; it is passed to clickable together
    // with indication = null, so taps draw no ripple or press highlight.
    val interactionSource = remember { MutableInteractionSource() }
    // alpha — 0.5 when disabled, else 1.0
    val alpha = remember(state.enabled) { if (state.enabled) 1.0f else 0.5f }
    // elevation — medium when enabled, zero when disabled
    val shadowElevation = remember(state.enabled) { if (state.enabled) Dimens.medium else Dimens.zero }

    // With enabled = state.enabled, a disabled item ignores taps but is still drawn, at half
    // opacity and with no shadow, so it reads as inactive.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                onClick = onClick,
                enabled = state.enabled,
                indication = null
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(Dimens.medium))

        Text(
            text = stringResource(R.string.screen_receipt_card_title),
            style = MaterialTheme.typography.bodySmall.copy(color = colorScheme.gray600),
        )

        Spacer(modifier = Modifier.height(Dimens.medium))
        Text(
            text = stringResource(R.string.screen_receipt_card_sub_title),
            style = MaterialTheme.typography.labelLarge.copy(color = colorScheme.gray500, fontSize = 12.sp),
            modifier = Modifier.padding(horizontal = Dimens.xLarge),
            textAlign = TextAlign.Center
        )

        // Fixed gap between the subtitle and the camera image; the 26dp spacer at the end adds the
        // bottom padding.
        Spacer(modifier = Modifier.height(14.dp))

        // camera circle Box with alpha and shadow
        Box(
            modifier = Modifier
                .alpha(alpha),
            contentAlignment = Alignment.TopStart
        ) {
            // The shadow comes after size, so it follows a 43dp circle; clip = false keeps the
            // image itself unclipped. When disabled, the zero elevation removes the shadow.
            Image(
                painter = painterResource(R.drawable.docs_camera_receipt),
                contentDescription = "Camera image",
                modifier = Modifier.size(43.dp)
                    .shadow(shadowElevation, shape = CircleShape, clip = false)
            )
            // Both flags must hold, so a marked but disabled item shows no badge. Because the
            // badge only appears when enabled, the Box alpha is always 1.0 whenever the badge is
            // visible.
            if (state.marked && state.enabled) {
                // The Box takes its size from the 43dp image, so aligning the 14dp badge to TopEnd
                // places it over the image's top-right corner.
                Image(
                    painter = painterResource(R.drawable.docs_alert_mark),
                    contentDescription = "Alert mark",
                    modifier = Modifier
                        .size(14.dp)
                        .align(Alignment.TopEnd),
                )
            }
        }
        Spacer(modifier = Modifier.height(26.dp))
    }
}
