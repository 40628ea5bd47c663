/*
 * Shows the manufacturer contact dialog for the fragment's product, using the cached product.
 * Nothing happens when no product or no manufacturer is found.
 */
package partslist

import account.ManufacturerDialogFactory

internal suspend fun PartsListFragment.showCustomerService() {
    val product = productRepository.getCachedProductByProductId(productId)
    product?.manufacturer?.let {
        // Null manufacturer fields become empty strings, so the dialog always receives five
        // strings.
        val dialog = ManufacturerDialogFactory().newInstance(
                it.manufacturerName ?: "", it.phone ?: "", it.note
                ?: "", it.webSiteUrl ?: "", it.email ?: ""
        )
        analyticTracker.trackScreen("P_AUX : Customer Service")
        // The dialog's canonical class name is used as the fragment tag.
        dialog.show(parentFragmentManager, dialog.javaClass.canonicalName)
    }
}
