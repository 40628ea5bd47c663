/*
 * Shows or hides the social sharing button from the ViewModel flag, collecting only while the
 * lifecycle is at least STARTED.
 */
package productinfo

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.collectLatest

internal suspend fun DocsFragment.observeSocialSharing() {
    viewModel.socialSharingState.flowWithLifecycle(lifecycle).collectLatest {
        if (it) {
            showSocialSharingButton()
        } else {
            hideSocialSharingButton()
        }
    }
}
