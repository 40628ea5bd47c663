package accessories

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ralrabex.RalraBexDialogKt
import app.ralrabex.RalraBexDialogState
import kotlinx.coroutines.flow.StateFlow

/**
 * The returning-accessories dialog as the home shells call it: the compiled composable
 * [RalraBexDialogKt.RalraBexDialog] (state, primary click with the product integration id, "no thanks").
 */
@Composable
fun RalraBexDialog(
    dialogState: StateFlow<RalraBexDialogState>,
    onPrimaryClicked: (String) -> Unit,
    onNoThanksClicked: () -> Unit,
    modifier: Modifier = Modifier,
) = RalraBexDialogKt.RalraBexDialog(dialogState, onPrimaryClicked, onNoThanksClicked, modifier, currentComposer, 0, 0)
