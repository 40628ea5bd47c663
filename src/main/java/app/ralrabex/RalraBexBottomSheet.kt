package app.ralrabex

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.bottomsheet.BILTBottomSheet
import app.theme.Dimens
import kotlinx.coroutines.flow.StateFlow

/**
 * The returning-user accessories offer as a bottom sheet (the phone home screen; the tablet shows
 * [RalraBexDialog]). Nothing shows while the state's isShow is false; "view accessories" passes the
 * product's integration id to [onSelect], "no thanks" and closing the sheet call [onDismiss].
 */
@Composable
fun RalraBexBottomSheet(
    state: StateFlow<RalraBexDialogState>,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val sheetState = state.collectAsState()
    if (sheetState.value.isShow) {
        BILTBottomSheet(modifier = modifier, skipPartiallyExpanded = true, onDismiss = onDismiss) {
            Spacer(Modifier.height(Dimens.xxxxLarge))
            RalraBexContent(
                productImageUrl = sheetState.value.productImageUrl,
                productName = sheetState.value.productName,
                onViewAccessoriesClick = { onSelect(sheetState.value.productIntegrationId) },
                onDismissClick = onDismiss,
            )
            Spacer(Modifier.height(Dimens.xxLarge))
        }
    }
}

/** The sheet's current state, as the compiled content lambdas (RalraBexBottomSheetContent) read it. */
fun `_access$RalraBexBottomSheet$lambda$0`(state: State<RalraBexDialogState>): RalraBexDialogState = state.value
