/*
 * Serializable review payload where every field has a default, so input missing fields still
 * decodes; callVersion defaults to 2, numbers to 0.
 */
package analytics.model

import kotlinx.serialization.Serializable

@Serializable
data class NetPromoterScoreDto (
    val level: Int = 0,
    val productId: Int = 0,
    val assemblyVersion: Int = 0,
    val callVersion: Int = 2,
    val reviewText: String? = null,
    val reviewNickname: String? = null,
    val reviewEmail: String? = null,
    val procedureId: Int = 0,
    val modelNumber: String? = null,
    val reviewTitle: String? = null
)
