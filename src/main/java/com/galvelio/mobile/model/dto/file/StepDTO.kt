/*
 * Holds one decoded step, with its nested step parts read from the stepparts key.
 */
package com.galvelio.mobile.model.dto.file

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let missing keys decode; only name and stepparts also accept null.
 */
@Serializable
data class StepDTO(
    @SerialName("id")
    val id: Int = 0,
    @SerialName("description")
    val description: String = "",
    @SerialName("index")
    val index: Int = 0,
    @SerialName("name")
    val name: String? = "",
    @SerialName("stepparts")
    val stepparts: List<InnerStepPartsDTO>? = emptyList()
)
