/*
 * Feedback payload of reviewer text plus device details; deviceInfo is required, productInfo
 * optional.
 */
package selteza.rating

import kotlinx.serialization.Serializable

@Serializable
data class FeedbackDTO(
    val fullName: String = "",
    val email: String = "",
    val reviewText: String = "",
    val origin: String = "",
    val deviceInfo: DeviceInfoDTO,
    val productInfo: ProductInfoDTO? = null
)
