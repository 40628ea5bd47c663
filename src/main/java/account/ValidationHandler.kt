/*
 * Validates a name field or starts account deletion, depending on the kind fixed at construction.
 * For a name kind, a false value trims the field text and checks what remains. If it is non-empty
 * and not purely letters and digits, an invalid-name error is set on that field. Save availability
 * is refreshed in either case. The deletion kind shows a no-connection dialog when the device is
 * offline and the fragment is attached. Otherwise it shows a progress dialog and launches the
 * deletion coroutine.
 */
package account

import app.download4.ConnectivityMonitorImpl
import app.dialog.showDialog
import androidx.lifecycle.lifecycleScope
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.DialogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handler to react on name field validation and on the action that needs a connection
 */
class ValidationHandler(
    private val fragment: AccountSettingsFragment,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * Kind 0 checks the first name, kind 1 the last name, and any other kind deletes the account. For
     * kinds 0 and 1, value must be a Boolean or the cast throws.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val isVerified = value as Boolean
                if (!isVerified) {
                    val cs = fragment.firstNameField.text
                    // This is a hand-rolled trim: st moves past leading blanks, then chEnd
                    // switches the scan to move end backward past trailing blanks.
                    var st = 0
                    var end = cs.length - 1
                    var chEnd = false
                    while (st <= end) {
                        val c = if (!chEnd) {
                            cs[st]
                        } else {
                            cs[end]
                        }
                        // Any character at or below the space code counts as blank, which is the
                        // rule used by Java's String.trim, so tabs and control characters are
                        // stripped too.
                        val outOfRange = c <= ' '
                        if (!chEnd) {
                            if (!outOfRange) {
                                chEnd = true
                            } else {
                                ++st
                            }
                        } else {
                            if (!outOfRange) {
                                break
                            } else {
                                --end
                            }
                        }
                    }
                    // Example: for "  Ann! ", st is 2 and end is 5, giving "Ann!", which fails the
                    // alphanumeric test and gets the error. Empty or all-blank text leaves st past
                    // end, so the result is empty and no error is set.
                    val firstName = cs.subSequence(st, end + 1).toString()
                    // Inner spaces and hyphens are not letters or digits, so names such as "Ann
                    // Lee" are also flagged.
                    if (firstName.isNotEmpty() && !org.apache.commons.lang3.StringUtils.isAlphanumeric(firstName)) {
                        fragment.firstNameField.errorText =
                            fragment.getString(R.string.common_error_invalid_name)
                        fragment.firstNameField.errorEnabled = true
                    }
                }
                // This runs whether or not the value was verified, so the save state follows every
                // validation result.
                fragment.updateSaveEnabled()
            }
            1 -> {
                val isVerified = value as Boolean
                if (!isVerified) {
                    // The same trim and check as the first-name branch, applied to the last-name
                    // field.
                    val cs = fragment.lastNameField.text
                    var st = 0
                    var end = cs.length - 1
                    var chEnd = false
                    while (st <= end) {
                        val c = if (!chEnd) {
                            cs[st]
                        } else {
                            cs[end]
                        }
                        val outOfRange = c <= ' '
                        if (!chEnd) {
                            if (!outOfRange) {
                                chEnd = true
                            } else {
                                ++st
                            }
                        } else {
                            if (!outOfRange) {
                                break
                            } else {
                                --end
                            }
                        }
                    }
                    val lastName = cs.subSequence(st, end + 1).toString()
                    if (lastName.isNotEmpty() && !org.apache.commons.lang3.StringUtils.isAlphanumeric(lastName)) {
                        fragment.lastNameField.errorText =
                            fragment.getString(R.string.common_error_invalid_name)
                        fragment.lastNameField.errorEnabled = true
                    }
                }
                fragment.updateSaveEnabled()
            }
            else -> {
                // The cast throws ClassCastException if networkMonitor is any other
                // implementation.
                val connectivityMonitor =
                    fragment.networkMonitor as ConnectivityMonitorImpl
                // The dialog needs an attached fragment, because requireContext and
                // parentFragmentManager are called on it.
                if (!connectivityMonitor.isConnected && fragment.isAdded) {
                    DialogUtils.createNoConnectionDialog(fragment.requireContext()).showDialog(
                        fragment.parentFragmentManager)
                } else {
                    // The progress dialog is shown before the launch so that it is visible while
                    // the deletion runs on IO.
                    fragment.showProgressDialog()
                    // The deletion runs on IO in the fragment's lifecycleScope and is cancelled when
                    // that lifecycle is destroyed.
                    fragment.lifecycleScope.launch(Dispatchers.IO, block = fragment.deleteAccountCoroutine())
                }
            }
        }
    }
}
