/*
 * Wraps the routingRules JSON array; an absent key yields no rules.
 */
package com.galvelio.mobile.newarchitecture.data.remote.rerouteconfig.model

import kotlinx.serialization.Serializable

@Serializable
data class RerouteConfigListDTO(
    val routingRules: List<RerouteConfigDTO> = emptyList(),
)
