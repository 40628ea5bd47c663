/*
 * Cache event carrying the integration id of a bookmarked accessory.
 */
package accessories.events

data class AccessoryBookmarked(
    val accessoryIntegrationId: String
) : CacheEvent()
