/*
 * Packs the receipt id under ARGS_RECEIPT_ID, the key ReceiptDetailsViewModel reads back from its
 * SavedStateHandle.
 */
package app.receipts2

import androidx.core.os.bundleOf

open class ReceiptDetailsFactory {
    open fun newInstance(id: Int): ReceiptDetailsFragment {
        val myReceiptsPriceGuideDialog = ReceiptDetailsFragment()
        val args = bundleOf(
            "ARGS_RECEIPT_ID" to id
        )
        myReceiptsPriceGuideDialog.arguments = args
        return myReceiptsPriceGuideDialog
    }
}
