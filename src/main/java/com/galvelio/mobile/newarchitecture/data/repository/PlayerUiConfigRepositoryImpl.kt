/*
 * Supplies the player UI config for a model integration id, treating a JSON string from a feature
 * toggle as the list that overwrites the local config table. Each call reads the toggle again.
 * When the string parses to a DTO with a non-empty models list, the table is cleared, each model
 * id is stored as a PlayerUiConfigDBO, and only then is the lookup run and mapped to an entity.
 * Otherwise the lookup runs against whatever the table already holds. The companion keeps one
 * lazily created instance.
 */
package com.galvelio.mobile.newarchitecture.data.repository

import io.reactivex.Observable
import io.reactivex.Single
import com.galvelio.database.playeruiconfig.PlayerUiConfigDBO
import com.galvelio.database.playeruiconfig.PlayerUiConfigDao
import com.galvelio.mobile.model.Services
import com.galvelio.mobile.newarchitecture.data.mapper.playeruiconfig.PlayerUiConfigToEntityMapper
import com.galvelio.mobile.newarchitecture.data.remote.playeruiconfig.model.PlayerUiConfigDTO
import com.galvelio.mobile.newarchitecture.domain.entities.playeruiconfig.PlayerUiConfigEntity
import com.galvelio.mobile.newarchitecture.domain.repository.PlayerUiConfigRepository
import com.galvelio.mobile.utils.FirebaseFeatureToggle
import com.galvelio.mobile.utils.convertJsonToObject

class PlayerUiConfigRepositoryImpl(
    private val firebaseFeatureToggle: FirebaseFeatureToggle,
    private val playerUiConfigDao: PlayerUiConfigDao
) : PlayerUiConfigRepository {

    override fun getPlayerUiConfigByModelIntegrationId(modelIntegrationId: String): Single<PlayerUiConfigEntity> {
        val playerUiConfig = firebaseFeatureToggle.getPlayerUiConfig()
        // An empty toggle string skips parsing and yields null, so the read falls back to the
        // stored rows.
        val dto = if (playerUiConfig.isNotEmpty()) playerUiConfig.convertJsonToObject<PlayerUiConfigDTO>() else null
        return when {
            // Replace the stored configs with the remote model list before reading
            dto != null && dto.models.isNotEmpty() -> {
                // The andThen chain fixes the order: removal completes, then every insert, then
                // the query, so the query sees only the new ids. If the removal or any insert
                // fails, the query never runs.
                playerUiConfigDao.removeAll()
                    .andThen(Observable.fromIterable(dto.models).flatMapCompletable { id ->
                        playerUiConfigDao.updatePlayerUiConfig(PlayerUiConfigDBO(id))
                    })
                    .andThen(playerUiConfigDao.getPlayerUiConfigByModelIntegrationId(modelIntegrationId)
                        .map { PlayerUiConfigToEntityMapper.map(it) })
            }
            else -> {
                playerUiConfigDao.getPlayerUiConfigByModelIntegrationId(modelIntegrationId)
                    .map { PlayerUiConfigToEntityMapper.map(it) }
            }
        }
    }

    companion object {
        private var instance: PlayerUiConfigRepository? = null

        fun getInstance(): PlayerUiConfigRepository {
            if (instance == null) {
                instance = PlayerUiConfigRepositoryImpl(
                    firebaseFeatureToggle = Services.firebaseFeatureToggle,
                    playerUiConfigDao = Services.playerUiConfigDao
                )
            }
            // The cast gives the nullable field a non-null type, since the field was assigned
            // above whenever it was null.
            return instance as PlayerUiConfigRepository
        }
    }
}
