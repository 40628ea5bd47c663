/*
 * Holds one product entry, with its product, product version and model IDs read from JSON keys of
 * the same names.
 */
package com.galvelio.mobile.model.dto.net.mystuff

import com.google.gson.annotations.SerializedName

data class MyStuffProductDescriptionDTO(
    @SerializedName("productIntegrationId")
    val productIntegrationId: String ,

    @SerializedName("productVersionIntegrationId")
    val productVersionIntegrationId: String,

    @SerializedName("modelIntegrationId")
    val modelIntegrationId: String
)
