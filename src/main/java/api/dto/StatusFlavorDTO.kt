package api.dto

import kotlinx.serialization.Serializable

/**
 * date stays a raw string; decoding never parses or validates it.
 */
@Serializable
data class StatusFlavorDTO(
    val date: String? = "",
    val type: String? = ""
)
