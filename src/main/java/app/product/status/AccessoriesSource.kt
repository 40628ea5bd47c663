package app.product.status

import app.analytics.PatTrackingResult

/** The build phase of a product for accessories tracking ([ProductBuildPhaseResolver] answers it). */
fun interface AccessoriesSource {
    suspend operator fun invoke(productIntegrationId: String): PatTrackingResult
}
