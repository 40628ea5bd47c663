/*
 * Decodes one tool entry; every absent key takes an empty or false default.
 */
package com.galvelio.mobile.model.dto.file

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ToolDto(
    @SerialName("image_file_name") val imageName: String = "",
    val name: String = "",
    @SerialName("optional") val isOptional: Boolean = false,
    @SerialName("included") val isIncluded: Boolean = false,
    val sizes: List<String> = listOf()
)
