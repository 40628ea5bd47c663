/*
 * Serializable routing rule. Every field has a default, so JSON missing keys still decodes.
 */
package app.remoteconfig

import kotlinx.serialization.Serializable

@Serializable
data class RerouteConfigDTO(
    val modelIntegrationId: String = "",
    val showPopup: Boolean = true,
    val targetModelIntegrationIds: List<String> = emptyList(),
)
