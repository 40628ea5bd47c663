/*
 * Immutable product record holding a numeric id, an integration id, a name, an image URL and model
 * number text.
 */
package com.galvelio.mobile.screen.guides.rerouting.models

data class RerouteProductInfo(
    val productId: Int,
    val productIntegrationId: String,
    val productName: String,
    val productImageUrl: String,
    val productModelNumberList: String
)
