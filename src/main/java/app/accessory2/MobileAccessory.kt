/*
 * Serializable accessory record; note alone may be null, and missing strings decode as empty.
 */
package app.accessory2

import kotlinx.serialization.Serializable

@Serializable
data class MobileAccessory(
    val accessoryIntegrationId: String = "",
    val name: String = "",
    val note: String? = null,
    val thumbnail: String = "",
    val link: String = ""
)
