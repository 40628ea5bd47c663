package api.dto

import kotlinx.serialization.Serializable

/**
 * Unlike the other fields, procedureId defaults to null; purchases defaults to empty.
 */
@Serializable
data class ProcedurePurchaseDTO(
    val procedureId: Int? = null,
    val purchases: List<PurchaseDto>? = listOf()
)
