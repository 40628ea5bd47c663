/*
 * Asks the user to confirm deleting a receipt. The delete button posts an empty fragment result
 * under "REQUEST_CODE_DELETE" and dismisses. The close button only dismisses, so the listener
 * receives nothing.
 */
package com.galvelio.mobile.screen.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import com.galvelio.mobile.dialogs.BaseDialogFragment
import databinding.DeleteReceiptBinding

class DeleteReceiptDialogFragment : BaseDialogFragment<DeleteReceiptBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): DeleteReceiptDialogFragment {
            // The dialog needs no input, so the bundle stays empty.
            val args = Bundle()

            return DeleteReceiptDialogFragment().apply { arguments = args }
        }
    }

    override val bindingInflater: (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> DeleteReceiptBinding =
        DeleteReceiptBinding::inflate

    override fun setup() {
        binding.closeButton.setOnClickListener { onClose() }
        binding.deleteButton.setOnClickListener { onDeleteReceipt() }
    }

    private fun onClose() {
        dismiss()
    }

    private fun onDeleteReceipt() {
        // The result bundle carries no data; the request key alone signals the deletion.
        setFragmentResult("REQUEST_CODE_DELETE", Bundle())
        dismiss()
    }

}
