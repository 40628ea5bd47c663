/*
 * Creates an AccessoriesFragment whose arguments hold the product id and integration id under the
 * PRODUCT_ID and PRODUCT_INTEGRATION_ID keys.
 */
package app.product3

import androidx.core.os.bundleOf

object ProductFragmentFactory {

    fun newInstance(productId: Int, productIntegrationId: String): AccessoriesFragment {
        return AccessoriesFragment().apply {
            arguments = bundleOf(
                "PRODUCT_ID" to productId,
                "PRODUCT_INTEGRATION_ID" to productIntegrationId
            )
        }
    }

}
