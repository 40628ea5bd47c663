/*
 * Immutable record of one product attached to an access key, linked back by accessKeyId, with
 * every value except productId kept as a string.
 */
package model.accesskey

data class ModelEntity(
    val accessKeyId: String,
    val productId: Int,
    val productName: String,
    val language: String,
    val status: String,
    val manufacturerName: String,
    val modelNumber: String,
    val thumbnailUrl: String,
    val thumbnailExternalId: String,
    val added: String,
    val productIntegrationId: String,
    val modelIntegrationId: String
)
