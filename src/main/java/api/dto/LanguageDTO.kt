package api.dto

import kotlinx.serialization.Serializable

/**
 * An absent code decodes as an empty string, not null.
 */
@Serializable
data class LanguageDTO(
    val code: String? = ""
)
