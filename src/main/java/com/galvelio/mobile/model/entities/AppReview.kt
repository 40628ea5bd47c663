package com.galvelio.mobile.model.entities

import com.google.gson.annotations.SerializedName

/**
  Model class for the app review JSON object sent with device and optional product info.
*/
data class AppReview(
        @SerializedName("fullName") val fullName: String,
        @SerializedName("email") val email: String,
        @SerializedName("reviewText") val reviewText: String,
        @SerializedName("origin") val origin: String,
        @SerializedName("deviceInfo") val deviceInfo: DeviceInfo,
        @SerializedName("productInfo") val productInfo: ProductInfo?
)
