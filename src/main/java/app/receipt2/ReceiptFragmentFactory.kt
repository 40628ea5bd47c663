/*
 * Builds a ReceiptCameraFragment whose argument Bundle carries the receipt product id and the
 * product integration id under fixed string keys.
 */
package app.receipt2

import android.os.Bundle

open class ReceiptFragmentFactory {

    fun newInstance(id: Int, productIntegrationId: String): ReceiptCameraFragment {
        val fragment = ReceiptCameraFragment()
        val args = Bundle()
        args.putInt("ARGS_RECEIPT_PRODUCT_ID", id)
        args.putString("PRODUCT_INTEGRATION_ID_ARG", productIntegrationId)
        fragment.arguments = args
        return fragment
    }
}
