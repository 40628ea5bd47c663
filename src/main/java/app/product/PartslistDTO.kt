/*
 * Serializable parts-list row of six strings, each defaulting to empty when absent from input.
 */
package app.product

import kotlinx.serialization.Serializable

@Serializable
data class PartslistDTO(
    val nodeName: String = "",
    val partDesc: String = "",
    val partNum: String = "",
    val imageFileName: String = "",
    val purchaseDesc: String = "",
    val purchaseNum: String = ""
)
