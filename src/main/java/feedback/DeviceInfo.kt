/*
 * Holds the app and device details attached to a feedback report.
 */
package feedback

data class DeviceInfo(
    val appVersion: String,
    val appOs: String,
    val appOsVersion: String,
    val appDeviceType: String,
    val appDeviceId: String,
    val model: String,
)
