/*
 * Describes one secured product; the image, manufacturer and model number may be null.
 */
package com.galvelio.database.accesskey

import java.io.Serializable

data class SecuredProduct(
    val id: Int,
    val name: String,
    val imageUrl: String?,
    val status: String,
    val manufactureName: String?,
    val modelNumber: String?,
    val thumbnailUrl: String,
) : Serializable
