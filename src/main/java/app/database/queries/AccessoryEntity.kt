/*
 * One accessory row of a product, with its mark flag and sort order.
 */
package app.database.queries

data class AccessoryEntity(
    val accessoryIntegrationId: String,
    val productIntegrationId: String,
    val name: String,
    val note: String?,
    val thumbnail: String?,
    val link: String?,
    val isMarked: Boolean,
    val order: Long,
)
