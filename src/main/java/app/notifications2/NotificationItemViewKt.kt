/*
 * Renders one notification as a full-width clickable row. A fixed-width leading slot shows a dot
 * only for active items. Beside it, a column holds the header, the product name, the description,
 * a bottom row with the progress button and timestamp, and a divider. The composable keeps no
 * state of its own beyond the interaction source: every click is forwarded to the caller's
 * callbacks, tagged with the item's ids.
 */
package app.notifications2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.notification.NotificationProgressButton
import app.theme.Dimens
import app.theme.LocalBILTColorScheme

/**
 * Row taps and the action button both report (notificationId, productId). The button's cancel
 * reports only notificationId through onProgressClick, so the caller must resolve the product
 * itself if it needs it.
 */
@Composable
fun NotificationItemView(
    modifier: Modifier = Modifier,
    item: NotificationItemState,
    onActionClick: (Int, Int) -> Unit,
    onProgressClick: (Int) -> Unit,
    onRowClick: (Int, Int) -> Unit
) {
    val colors = LocalBILTColorScheme.current
    // Remembered so the same source survives recomposition and the ripple keeps tracking a press
    // already in progress.
    val interactionSource = remember { MutableInteractionSource() }

    // The clickable sits on the whole Row, so a tap anywhere outside the progress button counts as
    // a row click.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    color = Color(0xFF009AA8)
                ),
                onClick = { onRowClick(item.notificationId, item.productId) },
            )
            .background(colors.portalBackground),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Spacer(Modifier.width(Dimens.medium))

        // The slot keeps width Dimens.large even when no dot is drawn, so the text column lines up
        // the same for active and inactive items.
        Box(
            modifier = Modifier
                .width(Dimens.large)
                .wrapContentHeight(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Dot marking an active notification
            if (item.isActive) {
                Canvas(
                    modifier = Modifier
                        .size(Dimens.medium)
                ) {
                    // With radius 5dp the center x is 2.5dp, so the circle spans from -2.5dp to
                    // 7.5dp horizontally and extends past the canvas's left edge. The center y is
                    // half the canvas height minus 2.5dp.
                    val circleRadius = 5.dp.toPx()
                    val circleCenter = Offset(
                        circleRadius / 2f,
                        (size.height / 2) - (circleRadius / 2f)
                    )
                    drawCircle(
                        color = colors.skyBlue,
                        radius = circleRadius,
                        center = circleCenter
                    )
                }
            }
        }

        // fillMaxWidth here takes only the width left after the spacer and dot slot, and the end
        // padding keeps the text off the right edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = Dimens.large),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = stringResource(item.notificationTypeUiState.notificationHeader),
                style = MaterialTheme.typography.bodySmall.copy(
                    color = Color(0xFF767676)
                )
            )

            Spacer(
                modifier = Modifier.size(3.dp)
            )

            // Only the product name is capped, at two lines with an ellipsis; the header and
            // description may wrap freely.
            Text(
                text = item.productName,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodySmall.copy(
                    color = colors.softBlack
                )
            )

            Spacer(
                modifier = Modifier.size(3.dp)
            )

            Text(
                text = stringResource(item.notificationTypeUiState.notificationDescription),
                style = MaterialTheme.typography.bodySmall.copy(
                    color = Color(0xFF767676)
                )
            )

            Spacer(
                modifier = Modifier.size(Dimens.large)
            )

            // SpaceBetween pins the button to the start and the timestamp to the end, and bottom
            // alignment keeps the two on a common bottom edge when their heights differ.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {

                // onClick and onCancel are separate paths: the first reports the action with both
                // ids, the second reports only notificationId.
                NotificationProgressButton(
                    state = item.notificationProgressButtonState,
                    text = stringResource(item.notificationTypeUiState.buttonText),
                    onClick = { onActionClick(item.notificationId, item.productId) },
                    onCancel = { onProgressClick(item.notificationId) }
                )

                // createdAt is shown exactly as stored; no date formatting happens here.
                Text(
                    text = item.createdAt,
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = colors.softBlack
                    )
                )

            }

            Spacer(
                modifier = Modifier.size(Dimens.xLarge)
            )

            // The divider lives inside the column, so it starts after the dot slot and stops at
            // the end padding instead of spanning the full row.
            HorizontalDivider(
                modifier = Modifier
                    .height(1.dp),
                color = colors.gray200
            )
        }

    }

}
