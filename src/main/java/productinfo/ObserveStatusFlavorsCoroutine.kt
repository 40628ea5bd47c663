package productinfo

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.collectLatest

/**
 * Shows the status flags in the header. collectLatest abandons a pass when a newer state arrives,
 * and collection pauses below STARTED.
 */
internal suspend fun DocsFragment.observeStatusFlavors() {
    viewModel.statusFlavorsState.flowWithLifecycle(lifecycle).collectLatest {
        // This tab's header holds the warning line, the unlisted text and the unlisted image;
        // each flag shows or hides its own view.
        if (it.showWarningGroup) {
            updateWarning(it.warningText)
            showWarning()
        } else {
            hideWarning()
        }
        if (it.showUnlistedText) showUnlistedText() else hideUnlistedText()
        if (it.showUnlistedImage) showUnlistedImage() else hideUnlistedImage()
    }
}
