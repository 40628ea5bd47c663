/*
 * Serializable step record; only name and stepParts accept null, and omitted fields take defaults.
 */
package app.product

import com.galvelio.mobile.model.dto.file.InnerStepPartsDTO
import kotlinx.serialization.Serializable

@Serializable
data class OldStepDTO(
    val id: String = "",
    val description: String = "",
    val index: String = "",
    val name: String? = "",
    val stepParts: List<InnerStepPartsDTO>? = emptyList()
)
