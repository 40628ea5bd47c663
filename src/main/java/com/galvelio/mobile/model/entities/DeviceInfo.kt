/*
 * Describes the app build and device for Gson; four properties serialize under names without the
 * app prefix, such as appOs as os.
 */
package com.galvelio.mobile.model.entities

import com.google.gson.annotations.SerializedName

data class DeviceInfo(
        @SerializedName("appVersion") val appVersion: String,
        @SerializedName("os") val appOs: String,
        @SerializedName("osVersion") val appOsVersion: String,
        @SerializedName("type") val appDeviceType: String,
        @SerializedName("id") val appDeviceId: String,
        @SerializedName("model") val model: String
)
