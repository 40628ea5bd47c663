/*
 * Holds one registered product's fields for kotlinx.serialization; every field is a nullable
 * string.
 */
package com.galvelio.mobile.model.dto.net

import kotlinx.serialization.Serializable

/**
 * A field whose key is absent in the input takes its default, while an explicit null stays null.
 */
@Serializable
data class RegisteredProductDTO(
    val productId: String? = "",
    val productName: String? = "",
    val modelNumber: String? = "",
    val thumbnailImageLink: String? = "",
    val status: String? = "",
    val manufacturerName: String? = "",
)
