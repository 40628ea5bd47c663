/*
 * After a 700 ms wait, sets the accessories tooltip flag for a product that has accessories. It
 * then adds the product's SKU to the repository's accessories list, so later checks find it there.
 */
package app.productinfo

import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun ProductOverviewViewModel.checkAccessoriesInList() {
    delay(700L)
    val containsProductInAccessoriesList =
        notificationRepository.containsProductInAccessoriesList(productSkuID)
    val isNotSeverSource = modelNumber != FirebaseAnalyticsTrackerImpl.Source.SEVER.sourceName

    // The tooltip is shown once per product and never for the SEVER source
    if (hasAccessories() && !containsProductInAccessoriesList && isNotSeverSource) {
        mutableAccessoriesTooltipState.update { state ->
            state.copy(isShow = true)
        }
        // The SKU is stored only after the flag is raised, and only when the tooltip was shown.
        notificationRepository.addProductToAccessoriesList(productSkuID)
    }
}
