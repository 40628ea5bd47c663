/*
 * Builds a PlayerUiConfigEntity from a stored PlayerUiConfigDBO by carrying over its
 * modelIntegrationId, the only value the entity is given here.
 */
package com.galvelio.mobile.newarchitecture.data.mapper.playeruiconfig

import com.galvelio.database.playeruiconfig.PlayerUiConfigDBO
import com.galvelio.mobile.newarchitecture.domain.entities.playeruiconfig.PlayerUiConfigEntity

object PlayerUiConfigToEntityMapper {
    fun map(playerUiConfigDBO: PlayerUiConfigDBO): PlayerUiConfigEntity {
        return PlayerUiConfigEntity(
            modelIntegrationId = playerUiConfigDBO.modelIntegrationId
        )
    }
}
