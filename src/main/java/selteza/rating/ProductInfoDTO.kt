/*
 * Product details for feedback; fields accept null but default to empty strings.
 */
package selteza.rating

import kotlinx.serialization.Serializable

@Serializable
data class ProductInfoDTO(
    val manufacturerName: String? = "",
    val productName: String? = "",
    val modelNumber: String? = ""
)
