package api.dto2

import kotlinx.serialization.Serializable

/**
 * A missing accessKeys key decodes to an empty list; a JSON null here fails decoding.
 */
@Serializable
data class AccessKeysListDTO(
    val accessKeys: List<AccessKeyDTO> = emptyList(),
)
