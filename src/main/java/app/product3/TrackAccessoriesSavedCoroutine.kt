/*
 * Does the same as the click tracker, but sends PAT_SAVED for the accessory, with the same tag, ID
 * and build phase.
 */
package app.product3

import app.accessory.Accessory
import app.analytics.PatPhase

internal suspend fun ProductDetailViewModel.trackAccessoriesSavedCoroutine(productInfo: Accessory) {
    analyticsTracker.track(PatPhase.PAT_SAVED, productBuildPhaseResolver(productIntegrationId), productIntegrationId, "P : Accessories", productInfo)
}
