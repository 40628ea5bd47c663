package app.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows the dialog unless the manager is null or has saved its state (show() would throw then),
 * as MessageDialogFragment.showDialog does.
 */
fun DialogFragment.showDialog(fragmentManager: FragmentManager?, tag: String? = javaClass.canonicalName) {
    if (fragmentManager != null && !fragmentManager.isStateSaved) {
        show(fragmentManager, tag)
    }
}
