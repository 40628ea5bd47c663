/*
 * Handles clicks on the parts list screen. Id 0 returns to the instructions, and any other id
 * opens the customer service dialog.
 */
package partslist

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

class PartsListClickListener(private val receiver: PartsListFragment, private val id: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (id) {
            0 -> {
                // The empty result is posted before the fragment closes, so a listener on the
                // parent fragment manager learns that the user is returning.
                receiver.parentFragmentManager.setFragmentResult("KEY_RETURNING_TO_INSTRUCTIONS", Bundle.EMPTY)
                receiver.closeCurrentFragment()
            }
            else -> with(receiver) {
                // lifecycleScope cancels this suspend call if the fragment's lifecycle is
                // destroyed first.
                lifecycleScope.launch { showCustomerService() }
            }
        }
    }
}
