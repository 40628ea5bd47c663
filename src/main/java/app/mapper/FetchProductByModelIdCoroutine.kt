package app.mapper

import api.dto.ProductRootDTO

/**
 * Fetches product from network by model integration ID as suspend function.
 */
class FetchProductByModelIdCoroutine(
    private val cache: ProductCacheRepository,
    private val retailerId: String,
    private val integrationId: String,
    private val locale: String?
) : suspend () -> ProductRootDTO? {
    /**
     * A null response reaches the caller unchanged, and a null locale is forwarded as it is.
     */
    override suspend fun invoke(): ProductRootDTO? {
        return cache.api.getProductByModelIntegrationIdSuspend(
            retailerId = retailerId,
            integrationId = integrationId,
            locale = locale
        )
    }
}
