package app.notifications.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.notification.NotificationProgressButton
import app.theme.Dimens
import app.theme.LocalBILTColorScheme
import app.notification.NotificationAction
import com.galvelio.mobile.R

/**
 * A Composable that displays the details of a specific notification.
 *
 * This screen is composed of several sections: a date, the product name, a default text
 * and a progress button.
 *
 * @param modifier The [Modifier] applied to the screen.
 * @param viewModel The view model used to manage the UI state and actions.
 * @param onDeleteClick A callback handed to the progress button's click action.
 * @param onReplaceClick A callback handed to the progress button's click action.
 * @param goBackToDetails A callback handed to the progress button's secondary action.
 */
@Composable
internal fun NotificationDetailsScreen(
    modifier: Modifier = Modifier,
    viewModel: NotificationDetailsViewModel,
    onDeleteClick: (Int) -> Unit,
    onReplaceClick: (Int) -> Unit,
    goBackToDetails: () -> Unit
) {
    val colors = LocalBILTColorScheme.current
    // The State holder is kept, not only its value, so ScrollChange below can read the latest
    // state when clicked.
    val uiState = viewModel.state.collectAsState()
    // Reading through the delegate makes this composable recompose whenever the view model emits a
    // new state.
    val state by uiState

    // Padding comes before background in the chain, so the background fills only the padded inner
    // area and not the outer margins.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                horizontal = Dimens.xLarge,
                vertical = Dimens.xxLarge
            )
            .background(color = colors.portalBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = state.date,
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.bodySmall.copy(
                color = Color(0xFF767676)
            )
        )
        Spacer(modifier = Modifier.height(3.dp))
        Text(
            text = state.productName,
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.bodySmall.copy(
                color = colors.softBlack
            )
        )
        Spacer(modifier = Modifier.height(3.dp))
        // This body text is the same for every notification type; only the button label follows
        // notificationTypeUiState.
        Text(
            text = stringResource(R.string.screen_notifications_update_product_default_text),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.bodySmall.copy(
                color = Color(0xFF767676)
            )
        )
        Spacer(modifier = Modifier.height(Dimens.xLarge))

        // The button label is a string resource id carried by the notification type, resolved here
        // for the current locale.
        NotificationProgressButton(
            state = state.notificationProgressButtonState,
            text = stringResource(id = state.notificationTypeUiState.buttonText),
            // Keyed on viewModel and goBackToDetails, so the same callback instance survives
            // recompositions until one of them changes.
            onCancel = remember(viewModel, goBackToDetails) { { goBackToDetails() } },
            onClick = remember(uiState, viewModel, onDeleteClick, onReplaceClick) {
                // Reads uiState, the holder, instead of the delegated value, so clicks see
                // current state even though the remembered lambda is not rebuilt on each emission.
                {
                    val current = uiState.value
                    when (current.notificationTypeUiState) {
                        NotificationAction.ACCESSORIES_AVAILABLE -> onDeleteClick(current.productId)
                        NotificationAction.GO_TO_INSTRUCTION -> onReplaceClick(current.productId)
                        else -> viewModel.onScreenEvent(
                            UpdateProductClick(current.notificationId, current.productId)
                        )
                    }
                }
            }
        )
    }
}
