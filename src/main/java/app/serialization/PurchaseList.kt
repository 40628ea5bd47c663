package app.serialization

import api.dto.PurchaseDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One procedure's purchase list, as PurchaseListSerializer describes it (both elements optional).
 */
@Serializable
data class PurchaseList(
    @SerialName("procedure_id") val procedureId: Int = 0,
    @SerialName("purchase_list") val purchaseList: List<PurchaseDTO>? = null,
)
