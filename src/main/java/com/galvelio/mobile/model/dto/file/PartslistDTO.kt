/*
 * Serializable parts-list entry with a part's number and description, purchase details and an
 * image file name.
 */
package com.galvelio.mobile.model.dto.file

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property is read from the snake_case key given by SerialName, and any key absent from the
 * input decodes as an empty string.
 */
@Serializable
data class PartslistDTO(
    @SerialName("node_name") val nodeName: String = "",
    @SerialName("part_desc") val partDesc: String = "",
    @SerialName("part_num") val partNum: String = "",
    @SerialName("image_file_name") val imageFileName: String = "",
    @SerialName("purchase_desc") val purchaseDesc: String = "",
    @SerialName("purchase_num") val purchaseNum: String = ""
)
