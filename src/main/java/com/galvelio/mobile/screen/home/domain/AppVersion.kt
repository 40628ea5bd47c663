/*
 * Carries the Android version string, read from the serialized key "android"; null when the key is
 * absent.
 */
package com.galvelio.mobile.screen.home.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppVersion(
    @SerialName("android") val version: String? = null
)
