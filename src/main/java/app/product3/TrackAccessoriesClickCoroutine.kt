/*
 * Sends an accessory click as a PAT_CLK event tagged "P : Accessories", with the product
 * integration ID and its resolved build phase.
 */
package app.product3

import app.accessory.Accessory
import app.analytics.PatPhase

internal suspend fun ProductDetailViewModel.trackAccessoriesClickCoroutine(productInfo: Accessory) {
    analyticsTracker.track(PatPhase.PAT_CLK, productBuildPhaseResolver(productIntegrationId), productIntegrationId, "P : Accessories", productInfo)
}
