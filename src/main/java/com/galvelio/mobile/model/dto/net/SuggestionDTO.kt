/*
 * Carries one suggestion's text; a missing or null text key yields null.
 */
package com.galvelio.mobile.model.dto.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SuggestionDTO(
    @SerialName("text")
    val text: String? = null
)
