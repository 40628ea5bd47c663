/*
 * Holds manufacturer name, product name and model number for Gson, each of which may be null.
 */
package com.galvelio.mobile.model.entities

import com.google.gson.annotations.SerializedName

data class ProductInfo(
        @SerializedName("mfr_name") val mfrName: String?,
        @SerializedName("name") val productName: String?,
        @SerializedName("model_number") val modelNumber: String?
)
