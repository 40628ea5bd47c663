/*
 * Builds a ConfirmDeleteDialog with an empty arguments bundle; the dialog's companion exposes this
 * as newInstance.
 */
package app.receipts2

import android.os.Bundle

open class ConfirmDeleteDialogFactory {
    fun newInstance(): ConfirmDeleteDialog {
        val chargeFeesDialog = ConfirmDeleteDialog()
        val args = Bundle()
        chargeFeesDialog.arguments = args
        return chargeFeesDialog
    }
}
