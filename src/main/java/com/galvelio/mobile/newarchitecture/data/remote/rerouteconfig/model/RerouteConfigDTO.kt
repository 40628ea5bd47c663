/*
 * Decodes one JSON rule pairing a source model with a target model.
 */
package com.galvelio.mobile.newarchitecture.data.remote.rerouteconfig.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RerouteConfigDTO(
    @SerialName(value = "modelId")
    val modelIntegrationId: String = "",
    @SerialName(value = "targetModelId")
    val targetModelIntegrationId: String = "",
)
