/*
 * Exposes PdfDTO's plugin-generated serializer() through a plain class instance.
 */
package api.dto

import kotlinx.serialization.KSerializer

class PdfDTOCompanion {
    fun serializer(): KSerializer<PdfDTO> = PdfDTO.serializer()
}
