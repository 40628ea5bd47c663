/*
 * Handles opening the accessories list. It logs an analytics event, and when the VDS file is
 * downloaded it marks the accessories-available notification read and adds a tab notification. In
 * every case it then selects the accessories tab and refreshes the marks.
 */
package app.productinfo

import app.analytics.PatPhase
import pd.NotificationType
import ui.tabs.MarkType

internal suspend fun ProductOverviewViewModel.trackAccessories() {
    overviewRepository.track(
        phase = PatPhase.PAT_OPEN_LIST,
        result = featureToggles(productSkuID),
        productIntegrationId = productSkuID,
        screenName = "P : Accessories",
    )
    if (isVDSFileDownloaded()) {
        notificationScheduler.markAsReadByProductAndType(
            productID,
            NotificationType.ACCESSORIES_AVAILABLE,
        )
        notificationRepository.addAccessoriesTabNotificationForProduct(
            productId = productSkuID,
        )
    }
    selectTab(
        activatedTab = MarkType.ACCESSORIES,
    )
    updateMarks()
}
