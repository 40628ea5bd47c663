/*
 * Produces a PlayerUiConfigDBO using only the default values of its no-argument constructor.
 */
package com.galvelio.mobile.newarchitecture.data.mapper.playeruiconfig

import com.galvelio.database.playeruiconfig.PlayerUiConfigDBO
import com.galvelio.mobile.newarchitecture.data.remote.playeruiconfig.model.PlayerUiConfigDTO

object PlayerUiConfigDTOToDBMapper {
    fun map(playerUiConfigDTO: PlayerUiConfigDTO): PlayerUiConfigDBO {
        return PlayerUiConfigDBO()
    }
}
