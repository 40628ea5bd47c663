/*
 * Holds a single required string, modelIntegrationId, as an immutable value.
 */
package com.galvelio.mobile.newarchitecture.domain.entities.playeruiconfig

data class PlayerUiConfigEntity(
    val modelIntegrationId: String
)
