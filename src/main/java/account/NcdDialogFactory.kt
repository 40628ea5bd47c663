/*
 * Creates an NpsChooserDialog carrying the product id, procedure id and integration id in its
 * arguments under NCD_ keys. The order of the puts does not matter.
 */
package account

import android.os.Bundle

class NcdDialogFactory {
    fun newInstance(
        productId: Int,
        procedureId: Int,
        integrationId: String,
    ): NpsChooserDialog {
        val args = Bundle()
        args.putInt("NCD_PRODUCT_ID", productId)
        args.putString("NCD_PRODUCT_INTEGRATION_ID", integrationId)
        args.putInt("NCD_PROCEDURE_ID", procedureId)
        val fragment = NpsChooserDialog()
        fragment.arguments = args
        return fragment
    }
}
