package api.dto

import kotlinx.serialization.Serializable

/**
 * Absent keys decode to empty lists, empty strings, false or zero, but explicit JSON nulls are
 * kept, so callers still need null checks.
 */
@Serializable
data class AttributeDTO(
    val pdfList: List<PdfDTO>? = emptyList(),
    val videoList: List<VideoDTO>? = emptyList(),
    val bltxInstructionFileUrl: String? = "",
    val bltxInstructionFileLength: String? = "",
    val marketImageUrlList: List<String>? = emptyList(),
    val purchaseList: List<ProcedurePurchaseDTO>? = emptyList(),
    val isShowMfrLogo: Boolean? = false,
    val zipFileUrl: String? = "",
    val zipFileLength: Int? = 0,
    val thumbnailImageUrl: String? = "",
    val warrantyUrl: String? = "",
    val disclaimerUrl: String? = ""
)
