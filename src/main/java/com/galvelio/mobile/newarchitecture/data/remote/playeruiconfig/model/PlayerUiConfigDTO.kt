/*
 * Decodes a list of model strings, empty when the key is absent.
 */
package com.galvelio.mobile.newarchitecture.data.remote.playeruiconfig.model

import kotlinx.serialization.Serializable

@Serializable
data class PlayerUiConfigDTO(
    val models: List<String> = emptyList<String>(),
)
