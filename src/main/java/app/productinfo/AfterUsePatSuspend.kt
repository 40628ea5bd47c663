/*
 * Records the after-use phase only for products with accessories and a downloaded VDS file.
 */
package app.productinfo

internal suspend fun ProductOverviewViewModel.addAfterUsePat() {
    if (hasAccessories() && isVDSFileDownloaded()) {
        notificationRepository.addProductToAfterUsePatPhase(productSkuID)
    }
}
