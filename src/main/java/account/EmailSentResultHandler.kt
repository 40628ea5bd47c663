/*
 * Handles the result of sending a verification email on the sign-in screen: it lets the dialog be
 * cancelled again, hides the progress group, then shows either an error or a confirmation dialog.
 */
package account

import androidx.fragment.app.FragmentActivity
import app.dialog.DialogBuilder
import app.model.VerificationEmailResult
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.DialogUtils
import com.galvelio.mobile.utils.makeGone

fun SignInFragment.handleEmailSentResult(dialog: VerificationEmailResult, activity: FragmentActivity) {
    isCancelable = true
    progressBarGroup?.let {
        it.makeGone()
    }
    // Dialogs are shown only while the fragment is attached, because childFragmentManager needs a
    // host.
    if (isAdded) {
        // A non-blank status counts as failure and shows the result's message; a blank status
        // counts as success.
        if (!dialog.status.isBlank()) {
            DialogUtils.showException(dialog.message)
        } else {
            DialogBuilder(activity).body(R.string.screen_login_email_sent_message).buttonPrimary(R.string.common_ok_button).build().showDialog(childFragmentManager)
        }
    }
}
