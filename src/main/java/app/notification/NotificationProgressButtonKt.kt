/*
 * Shows a notification action as either a call-to-action button or a download progress display,
 * chosen from the nullable state. When the state is present and downloading, a row shows a
 * progress ring, a small plus-shaped glyph drawn on a canvas over the ring's center, and the
 * progress text. Tapping that row calls onCancel. In every other case a primary button with the
 * given text calls onClick. The caller owns and updates the state; this composable only reads it
 * on each recomposition.
 */
package app.notification

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.buttons.BILTPrimaryButton
import app.ui.buttons.PrimaryButtonDefaults
import app.theme.Dimens
import app.theme.LocalBILTColorScheme

/**
 * A null state is handled the same way as one with isDownloading false, so the button shows until
 * a downloading state arrives.
 */
@Composable
public fun NotificationProgressButton(
    state: NotificationProgressButtonState?,
    text: String,
    modifier: Modifier = Modifier,
    onCancel: () -> Unit,
    onClick: () -> Unit
) {
    val colorScheme = LocalBILTColorScheme.current

    // The outer height is fixed at Dimens.XXLarge, the same size as the progress ring, so
    // switching between the two branches keeps this height.
    Box(
        modifier = modifier
            .wrapContentWidth()
            .height(Dimens.XXLarge),
        contentAlignment = Alignment.Center
    ) {
        // Both checks are needed: state may be null, and a non-null state with isDownloading false
        // still falls through to the button.
        if (state != null && state.isDownloading) {
            // The whole row, ring and text together, is the tap target for onCancel; onClick
            // cannot be reached while downloading.
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .clickable { onCancel() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The canvas is drawn centered on top of the progress ring
                Box(contentAlignment = Alignment.Center) {
                    // The progress lambda is read when drawing, and progressRatio is the filled
                    // fraction, so 0.5f fills half the ring; gapSize zero joins the arc to the
                    // track with no gap.
                    CircularProgressIndicator(
                        progress = { state.progressRatio },
                        modifier = Modifier
                            .size(Dimens.XXLarge),
                        color = colorScheme.biltOrange,
                        strokeWidth = 3.dp,
                        trackColor = colorScheme.gray200,
                        gapSize = Dimens.Zero
                    )

                    // On this 16dp canvas each bar is 4dp thick and 8dp long: the top bar spans y
                    // 0 to 8dp and the bottom spans 8dp to 16dp, and the left and right bars split
                    // x the same way, giving a plus across the full width.
                    Canvas(
                        modifier = Modifier.size(16.dp)
                    ) {
                        // drawCircle defaults to the canvas center, and its 2dp radius equals half
                        // a bar's thickness, so it covers the spot where the four bars meet.
                        drawCircle(color = colorScheme.gray200, radius = 2.dp.toPx())

                        // Top Line
                        drawRoundRect(
                            color = colorScheme.gray200,
                            topLeft = Offset(x = size.width/2 - 2.dp.toPx(), y = 0f),
                            cornerRadius = CornerRadius(x = 4.dp.toPx(), y = 4.dp.toPx()),
                            size = Size(width = 4.dp.toPx(), height = 8.dp.toPx())
                        )

                        // Bottom Line
                        drawRoundRect(
                            color = colorScheme.gray200,
                            topLeft = Offset(x = size.width/2 - 2.dp.toPx(), y = 8f.dp.toPx()),
                            cornerRadius = CornerRadius(x = 4.dp.toPx(), y = 4.dp.toPx()),
                            size = Size(width = 4.dp.toPx(), height = 8.dp.toPx())
                        )

                        // Left Line
                        drawRoundRect(
                            color = colorScheme.gray200,
                            topLeft = Offset(x = 0f, y = size.height/2 - 2.dp.toPx()),
                            cornerRadius = CornerRadius(x = 4.dp.toPx(), y = 4.dp.toPx()),
                            size = Size(width = 8.dp.toPx(), height = 4.dp.toPx())
                        )

                        // Right
                        drawRoundRect(
                            color = colorScheme.gray200,
                            topLeft = Offset(x = 8.dp.toPx(), y = size.height/2 - 2.dp.toPx()),
                            cornerRadius = CornerRadius(x = 4.dp.toPx(), y = 4.dp.toPx()),
                            size = Size(width = 8.dp.toPx(), height = 4.dp.toPx())
                        )
                    }
                }

                // Puts Dimens.Medium of space between the ring and the status text.
                Spacer(modifier = Modifier.size(Dimens.Medium))

                Text(
                    text = state.progressStateString,
                    style = MaterialTheme.typography.bodySmall.copy(color = colorScheme.gray300)
                )
            }
        } else {
            // The button is 28dp high and centered in the outer box; its text style is bodySmall
            // in white at 16sp.
            BILTPrimaryButton(
                onClick = onClick,
                modifier = Modifier
                    .height(28.dp),
                style = PrimaryButtonDefaults.textStyle().copy(
                    MaterialTheme.typography.bodySmall.copy(
                        color = colorScheme.white,
                        fontSize = 16.sp
                    )
                ),
                text = text,
            )
        }
    }
}
