/*
 * Refreshes the product name in the accessories dialog state and marks it shown, but only when
 * accessories exist.
 */
package app.productinfo

suspend fun ProductOverviewViewModel.updateProductName() {
    if (hasAccessories()) {
        val previousState = mutableAccessoriesDialogState.value
        val updatedProductName = getProductName()
        mutableAccessoriesDialogState.value = previousState.copy(productName = updatedProductName, isShow = true)
    }
}
