package com.galvelio.database.playeruiconfig;

import U8.b_2;
import U8.y_2;

/**
 * Reads are keyed by model integration id; updatePlayerUiConfig takes a whole PlayerUiConfigDBO.
 */
public interface PlayerUiConfigDao {
    y_2<PlayerUiConfigDBO> getPlayerUiConfigByModelIntegrationId(String modelIntegrationId);

    b_2 removeAll();

    b_2 updatePlayerUiConfig(PlayerUiConfigDBO playerUiConfigDBO);
}
