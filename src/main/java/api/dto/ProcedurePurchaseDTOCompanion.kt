/*
 * Exposes ProcedurePurchaseDTO's generated serializer() through a plain class instance.
 */
package api.dto

import kotlinx.serialization.KSerializer

class ProcedurePurchaseDTOCompanion {
    fun serializer(): KSerializer<ProcedurePurchaseDTO> = ProcedurePurchaseDTO.serializer()
}
