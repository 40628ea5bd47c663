/*
 * Serializable step with id, description, position index, name and inner parts; every field has a
 * default, so an empty JSON object still decodes.
 */
package app.product

import com.galvelio.mobile.model.dto.file.InnerStepPartsDTO
import kotlinx.serialization.Serializable

@Serializable
data class StepDTO
    (
    val id: Int = 0,
    val description: String = "",
    val index: Int = 0,
    val name: String? = "",
    val stepParts: List<InnerStepPartsDTO>? = emptyList()
)
