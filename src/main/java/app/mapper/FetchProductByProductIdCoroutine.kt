/*
 * Wraps a product lookup by product integration ID as a parameterless suspend function, so a
 * caller can run the request later with the retailer, ID and locale fixed when the object is
 * built.
 */
package app.mapper

import api.dto.ProductRootDTO

/**
 * Fetches product from network by product integration ID as suspend function.
 */
class FetchProductByProductIdCoroutine(
    private val cache: ProductCacheRepository,
    private val retailerId: String,
    private val integrationId: String,
    private val locale: String?
) : suspend () -> ProductRootDTO? {
    override suspend fun invoke(): ProductRootDTO? {
        // Returns the api call's result as it comes, null included, with no caching or mapping
        // here.
        return cache.api.getProductByProductIntegrationIdSuspend(
            retailerId = retailerId,
            integrationId = integrationId,
            locale = locale
        )
    }
}
