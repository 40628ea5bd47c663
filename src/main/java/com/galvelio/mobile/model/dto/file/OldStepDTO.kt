/*
 * Serializable step record with its parts; defaults let missing keys decode as empty text or an
 * empty list, while name and stepparts also accept explicit nulls.
 */
package com.galvelio.mobile.model.dto.file

import kotlinx.serialization.Serializable

@Serializable
data class OldStepDTO(
    val id: String = "",
    val description: String = "",
    val index: String = "",
    val name: String? = "",
    val stepparts: List<InnerStepPartsDTO>? = emptyList(),
)
