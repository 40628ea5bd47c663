/*
 * Handles a click on the sign-up dialog according to the integer kind fixed at construction. Kinds
 * 0 and 1, and any unknown kind, show the account-not-created dialog and then dismiss the sign-up
 * dialog. Kind 2 shows a sign-in progress dialog while the fragment is attached, then runs the
 * follow-up sign-up coroutine on the IO dispatcher.
 */
package account

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.galvelio.mobile.utils.DialogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ButtonClickListener(
    private val dialog: SignUpDialogFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                dialog.showAccountNotCreatedDialog()
                dialog.dismiss()
            }
            1 -> {
                dialog.showAccountNotCreatedDialog()
                dialog.dismiss()
            }
            2 -> {
                if (dialog.isAdded) {
                    val activity = dialog.activity
                    if (activity != null) {
                        dialog.progressDialog = DialogUtils.createProgressDialogSignIn(activity)
                        dialog.progressDialog?.show()
                    }
                }
                // This is launched even when no progress dialog could be shown, and it is
                // cancelled with the dialog's lifecycle.
                dialog.lifecycleScope.launch(Dispatchers.IO) {
                    OneMoreThingSignUpCoroutine(dialog)()
                }
            }
            else -> {
                dialog.showAccountNotCreatedDialog()
                dialog.dismiss()
            }
        }
    }
}
