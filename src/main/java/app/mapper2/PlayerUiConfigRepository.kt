/*
 * Returns a player UI config for a model. When the remote JSON config parses and lists models, it
 * first rebuilds the local table from that config. Otherwise it reads the table as stored.
 */
package app.mapper2

import app.config.RemoteConfigApi
import app.logging.biltLogger
import com.galvelio.database.dao.player_ui_config.PlayerUiConfigDBO
import com.galvelio.database.dao.player_ui_config.PlayerUiConfigDao
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlinx.serialization.json.Json
import player.PlayerUiConfig
import player2.PlayerUiConfigDTO

class PlayerUiConfigRepository(
    private val configSource: RemoteConfigApi,
    private val dao: PlayerUiConfigDao,
) : PlayerUiConfigProvider {
    override fun getPlayerUiConfigByModelIntegrationId(
        modelIntegrationId: String,
        remoteConfigKey: String,
    ): Single<PlayerUiConfig> {
        val configString = configSource.getPlayerUiConfig(remoteConfigKey)
        val playerUiConfigDTO = if (configString.isNotEmpty()) {
            // Unknown JSON keys are ignored, so extra fields in the remote config do not make
            // parsing fail.
            val json = Json { ignoreUnknownKeys = true }
            // A config that fails to parse is logged and treated as absent.
            runCatching { json.decodeFromString(PlayerUiConfigDTO.serializer(), configString) }
                .onFailure { biltLogger.e(it) }
                .getOrNull()
        } else {
            null
        }

        // Missing, unparsable or model-less remote config leaves the stored table untouched.
        return if (playerUiConfigDTO == null || playerUiConfigDTO.models.isEmpty()) {
            dao.getPlayerUiConfigByModelIntegrationId(modelIntegrationId)
                .map(PlayerUiConfigDBO::toPlayerUiConfig)
        } else {
            // Clears every stored row first, then writes one row per listed model, and only after
            // all writes complete reads the requested model back.
            dao.removeAll()
                .andThen(
                    Flowable.fromIterable(playerUiConfigDTO.models).flatMapCompletable { modelConfig ->
                        dao.updatePlayerUiConfig(PlayerUiConfigDBO(modelIntegrationId = modelConfig))
                    },
                )
                .andThen(dao.getPlayerUiConfigByModelIntegrationId(modelIntegrationId))
                .map(PlayerUiConfigDBO::toPlayerUiConfig)
        }
    }
}
