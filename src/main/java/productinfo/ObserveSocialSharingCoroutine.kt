package productinfo

import android.view.View
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.collectLatest

/**
 * The sharing container is visible only while the view model reports sharing as available. Updates
 * pause below STARTED.
 */
internal suspend fun ProductInfoFragment2.observeSocialSharing() {
    productInfoViewModel.socialSharingState.flowWithLifecycle(lifecycle).collectLatest {
        if (it) {
            binding?.sharingContainer?.visibility = View.VISIBLE
        } else {
            binding?.sharingContainer?.visibility = View.GONE
        }
    }
}
