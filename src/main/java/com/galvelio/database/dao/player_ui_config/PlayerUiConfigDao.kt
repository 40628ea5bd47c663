package com.galvelio.database.dao.player_ui_config

import io.reactivex.rxjava3.core.Single as b0_2
import io.reactivex.rxjava3.core.Completable as b_2

/**
 * Rows are keyed by model integration id. removeAll clears the whole table.
 */
interface PlayerUiConfigDao {

    fun getPlayerUiConfigByModelIntegrationId(modelIntegrationId: String): b0_2<PlayerUiConfigDBO>

    fun updatePlayerUiConfig(playerUiConfigDBO: PlayerUiConfigDBO): b_2

    fun removeAll(): b_2
}
