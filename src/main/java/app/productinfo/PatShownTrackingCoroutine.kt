/*
 * Records the PAT_SHOWN phase for a product, passing along that product's feature-toggle result.
 */
package app.productinfo

import app.analytics.PatPhase

suspend fun ProductOverviewViewModel.trackPatShown(productId: String, source: String) {
    overviewRepository.track(PatPhase.PAT_SHOWN, featureToggles.invoke(productId), productId, source)
}
