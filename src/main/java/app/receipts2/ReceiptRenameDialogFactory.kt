/*
 * Creates the rename dialog with the current name under ARGS_RECEIPT_NAME_CHANGE_DIALOG, which the
 * dialog's onCreate reads to prefill its text field.
 */
package app.receipts2

import androidx.core.os.bundleOf

open class ReceiptRenameDialogFactory {
    fun newInstance(receiptName: String): ReceiptRenameDialog {
        val chargeFeesDialog = ReceiptRenameDialog()
        val args = bundleOf(
            "ARGS_RECEIPT_NAME_CHANGE_DIALOG" to receiptName
        )
        chargeFeesDialog.arguments = args
        return chargeFeesDialog
    }
}
