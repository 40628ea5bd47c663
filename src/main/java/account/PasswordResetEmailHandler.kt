/*
 * Handles the reply to a reset-email request made from SignUpFragment: it first makes the fragment
 * cancelable again and hides its progress views. Only while the fragment is attached does it show
 * the response message as an exception for a non-blank status, or a confirmation dialog in the
 * child fragment manager for a blank one.
 */
package account

import androidx.fragment.app.FragmentActivity
import app.dialog.DialogBuilder
import app.dialog.showDialog
import app.model.VerificationEmailResult
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.DialogUtils
import com.galvelio.mobile.utils.makeGone
import kotlinx.coroutines.CoroutineScope

class PasswordResetEmailHandler(
    private val fragment: SignUpFragment,
    private val response: VerificationEmailResult,
    private val fragmentActivity: FragmentActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.isCancelable = true
        fragment.progressBarGroup?.makeGone()
        if (fragment.isAdded) {
            // Any non-blank status counts as failure, not just one particular value, and the
            // message shown is the one from the response.
            if (response.status.isBlank().not()) {
                DialogUtils.showException(response.message)
            } else {
                DialogBuilder(fragmentActivity)
                        .body(R.string.screen_login_email_sent_message)
                        .buttonPrimary(R.string.common_ok_button)
                        .buttonPrimaryClickListener {
                            // The OK button and the close icon both end in closeDialogIfAllowed (dismiss; onDetach posts the result).
                            fragment.closeDialogIfAllowed()
                        }
                        .iconCloseClickListener {
                            fragment.closeDialogIfAllowed()
                        }
                        .build().showDialog(fragment.childFragmentManager)
            }
        }
    }
}
