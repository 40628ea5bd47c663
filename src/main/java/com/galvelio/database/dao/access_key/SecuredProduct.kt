/*
 * Serializable value holding a secured product's identifiers, name, maker, model, image URLs and
 * status; nullable fields may be absent.
 */
package com.galvelio.database.dao.access_key

import java.io.Serializable

data class SecuredProduct(
        val id: Int,
        val name: String,
        val imageUrl: String?,
        val status: String,
        val manufactureName: String?,
        val modelNumber: String?,
        val thumbnailUrl: String,
        val productIntegrationId: String,
        val modelIntegrationId: String
) : Serializable
