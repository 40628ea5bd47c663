package api.dto

import kotlinx.serialization.Serializable

/**
 * An absent key decodes as empty string; an explicit null stays null.
 */
@Serializable
data class PdfDTO(
    val pdfId: String? = "",
    val pdfTitle: String? = "",
    val pdfDescription: String? = "",
    val pdfUrl: String? = "",
)
