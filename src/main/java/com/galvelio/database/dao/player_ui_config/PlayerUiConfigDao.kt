/*
 * Reactive contract for reading, upserting and clearing player UI config rows keyed by model
 * integration id.
 */
package com.galvelio.database.dao.player_ui_config

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable

interface PlayerUiConfigDao {

    fun getPlayerUiConfigByModelIntegrationId(modelIntegrationId: String): Single<PlayerUiConfigDBO>

    fun updatePlayerUiConfig(playerUiConfigDBO: PlayerUiConfigDBO): Completable

    fun removeAll(): Completable
}
