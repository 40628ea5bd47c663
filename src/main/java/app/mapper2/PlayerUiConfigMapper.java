/*
 * Builds a PlayerUiConfig from a database record, carrying over only its model integration id.
 */
package app.mapper2;

import com.galvelio.database.dao.player_ui_config.PlayerUiConfigDBO;

import player.PlayerUiConfig;

public abstract class PlayerUiConfigMapper {
    public static final PlayerUiConfig toPlayerUiConfig(PlayerUiConfigDBO playerUiConfigDBO) {
        // A null DBO throws NullPointerException.
        return new PlayerUiConfig(playerUiConfigDBO.getModelIntegrationId());
    }
}
