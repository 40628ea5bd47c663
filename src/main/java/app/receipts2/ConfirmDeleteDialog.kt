/*
 * Confirms a receipt deletion; only the confirm button posts a fragment result, so closing the
 * dialog sends nothing back.
 */
package app.receipts2

import account.BaseBindingFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.ui.binding.DeleteReceiptDialogBinding

class ConfirmDeleteDialog : BaseBindingFragment<DeleteReceiptDialogBinding>() {

    override val bindingInflater = DeleteReceiptDialogBinding::inflate

    override fun setup() {
        with(binding) {
            closeDelete.setOnClickListener {
                dismissAllowingStateLoss()
            }

            confirmDelete.setOnClickListener {
                // Keyed by this dialog's tag, which must be non-null when shown; the empty bundle
                // alone signals confirmation.
                setFragmentResult(this@ConfirmDeleteDialog.tag!!, bundleOf())
                dismissAllowingStateLoss()
            }
        }
    }

    companion object : ConfirmDeleteDialogFactory()
}
