package app.productinfo

import app.analytics.PatPhase
import pd.NotificationType
import ui.tabs.MarkType

/**
 * Tracks opening the accessories list, then selects the accessories tab and refreshes marks.
 */
internal suspend fun ProductOverviewViewModel.trackAccessories() {
    analyticsTracker.track(
        patPhase = PatPhase.PAT_OPEN_LIST,
        productPhase = featureToggles(productIntegrationId),
        productIntegrationId = productIntegrationId,
        description = "P : Accessories",
    )
    // The notification changes happen only once the VDS file is downloaded. Tab selection and mark
    // updates happen either way.
    if (isVDSFileDownloaded()) {
        notificationScheduler.markAsReadByProductAndType(
            productId,
            NotificationType.ACCESSORIES_AVAILABLE,
        )
        notificationRepository.addAccessoriesTabNotificationForProduct(
            productIntegrationId = productIntegrationId,
        )
    }
    selectTab(
        markType = MarkType.ACCESSORIES,
    )
    updateMarks()
}
