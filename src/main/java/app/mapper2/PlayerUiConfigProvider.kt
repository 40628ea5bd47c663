package app.mapper2

import com.galvelio.database.dao.player_ui_config.PlayerUiConfigDBO
import io.reactivex.rxjava3.core.Single
import player.PlayerUiConfig

/** The player's UI configuration per model, as Koin hands it out ([PlayerUiConfigRepository]). */
interface PlayerUiConfigProvider {
    fun getPlayerUiConfigByModelIntegrationId(modelIntegrationId: String, remoteConfigKey: String): Single<PlayerUiConfig>
}

fun PlayerUiConfigDBO.toPlayerUiConfig(): PlayerUiConfig = PlayerUiConfigMapper.toPlayerUiConfig(this)
