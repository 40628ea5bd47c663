/*
 * Immutable holder of a product model's identifiers, manufacturer, status, language and thumbnail
 * references; every field is required.
 */
package com.galvelio.database.termsofuse

data class ModelEntity(
    val accessKeyId: String,
    val productId: Int,
    val productName: String,
    val language: String,
    val status: String,
    val manufacturerName: String,
    val modelNumber: String,
    val thumbnailUrl: String,
    val thumbnailExternalId: String,
    val added: String
)
