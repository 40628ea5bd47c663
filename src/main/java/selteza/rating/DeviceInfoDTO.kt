/*
 * Device description sent with feedback; every field defaults to an empty string when absent.
 */
package selteza.rating

import kotlinx.serialization.Serializable

@Serializable
data class DeviceInfoDTO(
    val appVersion: String = "",
    val appOs: String = "",
    val appOsVersion: String = "",
    val appDeviceType: String = "",
    val appDeviceId: String = "",
    val model: String = ""
)
