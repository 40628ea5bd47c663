package app.notifications2

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.buttons.BILTPrimaryButton
import app.ui.buttons.BILTSecondaryButton
import app.ui.buttons.SecondaryButtonDefaults
import app.theme.LocalBILTColorScheme
import app.theme.Dimens
import com.galvelio.mobile.R

/**
 * Notifications empty screen mode.
 *
 * @param modifier Compose [Modifier].
 * @param onPrimaryClick Primary button on click callback.
 * @param onSecondaryClick Secondary button on click callback.
 */
@Composable
public fun NotificationsEmptyView(
    modifier: Modifier = Modifier,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    val colors = LocalBILTColorScheme.current
    val configuration = LocalConfiguration.current
    // With fillMaxSize and Center arrangement, the image, texts and buttons are centred as one
    // group, both vertically and horizontally.
    Column(
        modifier = modifier.fillMaxSize()
            .background(colors.portalBackground),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(
                id = R.drawable.ic_notifications_caught_up
            ),
            contentDescription = "Notifications empty screen",
            modifier = Modifier
                .wrapContentSize(),
        )

        Spacer(modifier = Modifier.height(38.dp))

        Text(
            text = stringResource(
                id = R.string.screen_empty_screen_notification_title
            ),
            style = MaterialTheme.typography
                .bodySmall
                .copy(
                    color = colors.gray500,
                    fontSize = 20.sp,
                )
        )

        Spacer(modifier = Modifier.height(Dimens.medium))

        Text(
            text = stringResource(
                id = R.string.screen_coach_mark_empty_notification_text2
            ),
            style = MaterialTheme.typography
                .labelLarge
                .copy(
                    color = colors.gray500
                )
        )

        Spacer(
            modifier = Modifier.height(Dimens.XXLarge),
        )

        // Only landscape gets the side-by-side row; portrait and any other orientation value fall
        // through to the stacked column.
        when (configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                LandscapeModeButtons(
                    onPrimaryClick = onPrimaryClick,
                    onSecondaryClick = onSecondaryClick,
                )
            }

            else -> {
                PortraitModeButtons(
                    onPrimaryClick = onPrimaryClick,
                    onSecondaryClick = onSecondaryClick,
                )
            }
        }
    }
}

@Composable
private fun LandscapeModeButtons(
    modifier: Modifier = Modifier,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    // The row has no width modifier, so it is as wide as its content (200 + Dimens.large + 200 dp)
    // and the centred parent column places it in the middle.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement
            .Start,
    ) {
        NotificationEmptyPrimaryButton(
            modifier = Modifier
                .width(200.dp),
            onClick = onPrimaryClick,
        )

        Spacer(
            modifier = Modifier
                .width(Dimens.large),
        )

        NotificationEmptySecondaryButton(
            modifier = Modifier
                .width(200.dp),
            onClick = onSecondaryClick,
        )
    }
}

@Composable
private fun NotificationEmptyPrimaryButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The primary button applies the caller's modifier, so landscape and portrait choose its
    // width.
    BILTPrimaryButton(
        modifier = modifier,
        onClick = onClick,
        text = stringResource(
            id = R.string.screen_coach_mark_empty_notification_search_button,
        ),
    )
}

@Composable
private fun NotificationEmptySecondaryButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The colour scheme is read here as well, because this is a separate composable and cannot use
    // the caller's value.
    val colors = LocalBILTColorScheme.current
    // The container colour matches the screen's portalBackground, so the button has no fill of its
    // own against the screen.
    BILTSecondaryButton(
        onClick = onClick,
        text = stringResource(
            id = R.string.screen_empty_screen_notification_my_stuff_button
        ),
        modifier = modifier,
        colors = SecondaryButtonDefaults.colors().copy(
            baseButtonColor = colors.portalBackground,
        ),
        textStyle = SecondaryButtonDefaults.textStyle()
            .copy(
                style = MaterialTheme.typography
                    .labelLarge
                    .copy(
                        color = Color(4285953654),
                        fontWeight = FontWeight.Bold,
                    )
            ),
    )
}

@Composable
private fun PortraitModeButtons(
    modifier: Modifier = Modifier,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    // The fixed 200 dp column plus fillMaxWidth on each button keeps both buttons the same width
    // as in landscape.
    Column(
        modifier = modifier
            .width(200.dp),
        verticalArrangement = Arrangement
            .Top,
        horizontalAlignment = Alignment.Start,
    ) {
        NotificationEmptyPrimaryButton(
            modifier = Modifier
                .fillMaxWidth(),
            onClick = onPrimaryClick,
        )

        Spacer(
            modifier = Modifier
                .height(Dimens.large),
        )

        NotificationEmptySecondaryButton(
            modifier = Modifier
                .fillMaxWidth(),
            onClick = onSecondaryClick,
        )
    }
}
