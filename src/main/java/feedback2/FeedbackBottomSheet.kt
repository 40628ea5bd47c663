package feedback2

import androidx.compose.runtime.Composable
import app.bottomsheet.BILTBottomSheet
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The feedback form of [theme] in a bottom sheet (search without results, all brands). The sheet
 * shows while [isVisible]; closing it, or sending the feedback, calls [onDismiss].
 */
@Composable
fun FeedbackBottomSheet(
    theme: FeedbackTheme,
    isVisible: Boolean,
    onDismiss: () -> Unit,
) {
    BILTBottomSheet(visible = isVisible, skipPartiallyExpanded = true, onDismiss = onDismiss) {
        FeedbackPaneKt.FeedbackPane(
            viewModel = koinViewModel(key = theme.name, parameters = { parametersOf(theme.name) }),
            onFeedbackSubmitted = onDismiss,
            onDismiss = onDismiss,
        )
    }
}
