/*
 * Creates a DocsFragment whose arguments bundle carries the product id and integration id under
 * fixed keys.
 */
package productinfo

import androidx.core.os.bundleOf

class DocsFragmentFactory {
    fun newInstance(
        productId: Int,
        productIntegrationId: String,
    ) = DocsFragment().apply {
        arguments =
            bundleOf(
                "productId" to productId,
                "productIntegrationId" to productIntegrationId,
            )
    }
}
