/*
 * Describes one extra PDF attached to a product as serializable data. All four fields lack
 * defaults, so decoding requires each of them.
 */
package app.product.model

import kotlinx.serialization.Serializable

@Serializable
data class AdditionalPdfFile(
    val id: String,
    val title: String,
    val description: String,
    val url: String
)
