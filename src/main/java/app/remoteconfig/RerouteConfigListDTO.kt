/*
 * Serializable container of routing rules. An absent routingRules key decodes as empty.
 */
package app.remoteconfig

import kotlinx.serialization.Serializable

@Serializable
data class RerouteConfigListDTO(
    val routingRules: List<RerouteConfigDTO> = emptyList(),
)
