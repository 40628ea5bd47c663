/*
 * Serializable pair of time and value strings; time's serializer is resolved contextually, and
 * missing fields decode as empty.
 */
package com.galvelio.mobile.model.entities

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class MarkDto(
    @Contextual
    val time: String = "",
    val value: String = ""
)
