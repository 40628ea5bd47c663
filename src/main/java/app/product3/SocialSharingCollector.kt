/*
 * Keeps the header share button in step with the ViewModel's social sharing state, collecting only
 * while the fragment lifecycle is at least STARTED. A null binding or header skips the update.
 */
package app.product3

import androidx.lifecycle.flowWithLifecycle
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import kotlinx.coroutines.flow.collectLatest

internal suspend fun AccessoriesFragment.SocialSharingCollector(): Unit {
     viewModel.socialSharingState
            .flowWithLifecycle(lifecycle)
            .collectLatest { socialState ->
                when (socialState) {
                    Visible -> binding?.headerBinding?.shareButton?.makeVisible()
                    Hidden -> binding?.headerBinding?.shareButton?.makeGone()
                }
            }
}
