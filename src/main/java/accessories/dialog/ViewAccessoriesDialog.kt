/*
 * Shows a centered dialog whose visibility and product name come from a StateFlow of
 * ViewAccessoriesDialogState. The composable function collects the flow and, only while isShow is
 * true, wraps the body in BILTDialog. The class of the same name draws the body: a title, a
 * message that starts with the product name in bold, and two buttons of equal width that call the
 * caller's primary and secondary lambdas. Nothing here writes to the state, so the dialog closes
 * only when whoever owns the flow sets isShow to false.
 */
package accessories.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import app.ui.buttons.BILTPrimaryButton
import app.ui.buttons.BILTSecondaryButton
import app.ui.buttons.SecondaryButtonDefaults
import app.ui.buttons2.BILTDialog
import app.theme.AppColorPalette as BILTColorPalette
import app.theme.Dimens
import com.galvelio.mobile.R
import kotlinx.coroutines.flow.StateFlow

/**
 * The "view accessories" dialog: shown while [state] says isShow, inside the app's dialog frame
 * (a tap outside does not close it; back calls [onDismiss]).
 */
@Composable
fun ViewAccessoriesDialog(
    state: StateFlow<ViewAccessoriesDialogState>,
    onDismiss: () -> Unit,
    primaryAction: () -> Unit,
    secondaryAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // collectAsState subscribes to the flow and recomposes on each new value, so setting isShow to
    // false removes the whole dialog from composition.
    if (state.collectAsState().value.isShow) {
        BILTDialog(onDismiss, modifier, dismissOnClickOutside = false) {
            // A new body object is built on each recomposition and invoked at once; it is handed
            // the flow itself, not the collected value.
            ViewAccessoriesDialog(primaryAction, secondaryAction, state)()
        }
    }
}

/**
 * invoke() reads state.value directly, which Compose does not track, so the product name shown is
 * whatever the flow holds when this body composes.
 */
class ViewAccessoriesDialog(
    val primaryAction: () -> Unit,
    val secondaryAction: () -> Unit,
    val state: StateFlow<ViewAccessoriesDialogState>,
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title is held to 264dp wide and centered, so longer localized titles wrap onto
            // extra lines instead of widening the dialog.
            Text(
                modifier = Modifier.width(264.dp),
                text = stringResource(R.string.view_accessories_dialog_title),
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = Color(0xFF3C3C3C),
                    fontSize = 24.sp,
                    lineHeight = 32.sp,
                ),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(Dimens.small))
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                            fontWeight = FontWeight.Bold,
                        ),
                    ) {
                        append(state.value.productName)
                    }
                    append(" ")
                    withStyle(
                        SpanStyle(
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                            fontWeight = FontWeight.Normal,
                        ),
                    ) {
                        append(stringResource(R.string.view_accessories_dialog_message))
                    }
                },
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(Dimens.xLarge))
            // remember keeps the same 200dp value across recompositions, and both buttons use it
            // so they line up at equal width.
            val buttonWidth = remember { 200.dp }
            BILTPrimaryButton(
                onClick = primaryAction,
                modifier = Modifier.width(buttonWidth),
                text = stringResource(R.string.view_accessories_button),
            )
            Spacer(modifier = Modifier.height(Dimens.medium))
            // The secondary button keeps its default colors except the border, which is swapped
            // for the palette's outlineLight.
            BILTSecondaryButton(
                onClick = secondaryAction,
                modifier = Modifier.width(buttonWidth),
                text = stringResource(R.string.view_accessories_later_button),
                colors = SecondaryButtonDefaults.colors().copy(baseButtonBorderColor = BILTColorPalette.outlineLight),
            )
        }
    }
}
