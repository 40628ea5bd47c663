/*
 * Cache event carrying the integration id of an updated product.
 */
package accessories.events

data class CacheUpdated(
    val productIntegrationId: String
) : CacheEvent()
