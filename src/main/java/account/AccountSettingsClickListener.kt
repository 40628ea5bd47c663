/*
 * Handles taps on the account settings screen by the type code given at construction, working
 * through the owning fragment's members: 0 validates and saves the names, 1 starts the receipt
 * upload that comes before sign-out, 2 and 3 hide the keyboard and call closeDialogIfAllowed, and
 * any other value asks the user to confirm deletion.
 */
package account

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialog.DialogBuilder
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.DialogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.commons.lang3.StringUtils

class AccountSettingsClickListener(
    private val fragment: AccountSettingsFragment,
    private val type: Int
) : View.OnClickListener {

override fun onClick(v: View) {
    with(fragment) {
    when (type) {
        0 -> {
            hideKeyboard(emailField.windowToken)
            // Offline taps stop here. The dialog appears only while the fragment is added, because
            // requireActivity would otherwise throw.
            if (!networkMonitor.isConnected) {
                if (isAdded) {
                    val ctx = requireActivity()
                    DialogUtils.createNoConnectionDialog(ctx).showDialog(childFragmentManager)
                }
                return
            }

            // The last name is checked before the first name, so one tap flags at most one field.
            // isAlphanumeric rejects empty text and inner spaces, so "Mary Ann" fails.
            val lastName = lastNameField.text.trim { it <= ' ' }
            if (StringUtils.isAlphanumeric(lastName)) {
                lastNameField.errorEnabled = false
                val firstName = firstNameField.text.trim { it <= ' ' }
                if (StringUtils.isAlphanumeric(firstName)) {
                    firstNameField.errorEnabled = false
                    // The untrimmed field text is sent, not the trimmed values that passed
                    // validation.
                    val updatedFirst = firstNameField.text
                    val updatedLast = lastNameField.text
                    val email = emailField.text
                    showProgressDialog()
                    // The progress dialog is shown on the main thread before the update runs on
                    // the IO dispatcher.
                    lifecycleScope.launch(Dispatchers.IO) {
                        updateUserData(updatedFirst, updatedLast, email)
                    }
                } else {
                    firstNameField.errorText = getString(R.string.common_error_invalid_name)
                    firstNameField.errorEnabled = true
                }
            } else {
                lastNameField.errorText = getString(R.string.common_error_invalid_name)
                lastNameField.errorEnabled = true
            }
        }
        1 -> {
            showProgressDialog()
            // The result arrives through receiptUploadStatus, which the fragment collects in
            // onViewCreated.
            viewModel.uploadReceipts()
        }
        2 -> {
            hideKeyboard(emailField.windowToken)
            closeDialogIfAllowed()
        }
        3 -> {
            hideKeyboard(emailField.windowToken)
            closeDialogIfAllowed()
        }
        else -> {
            hideKeyboard(emailField.windowToken)
            if (isAdded) {
                DialogBuilder(requireContext())
                    .title(R.string.screen_account_account_deletion_title)
                    .body(R.string.screen_account_deleting_confirmation_message)
                    .buttonPrimary(R.string.common_delete_button)
                    .buttonSecondary(R.string.common_cancel_button)
                    .buttonPrimaryClickListener { ValidationHandler(fragment, 2)(null) }
                    .build()
                    .showDialog(childFragmentManager)
            }
        }
    }
    }
}
}
