/*
 * Holds a product's numeric id and integration id as one remembered entry.
 */
package com.galvelio.mobile.model

data class PreservedProductInfo(
    val productId: Int,
    val productIntegrationId: String
)
