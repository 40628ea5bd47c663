/*
 * Declares reactive storage for player UI config: a Single read by model integration id, plus
 * Completable remove-all and update.
 */
package com.galvelio.database.playeruiconfig;

import io.reactivex.Completable;
import io.reactivex.Single;
public interface PlayerUiConfigDao {
    Single<PlayerUiConfigDBO> getPlayerUiConfigByModelIntegrationId(String modelIntegrationId);

    Completable removeAll();

    Completable updatePlayerUiConfig(PlayerUiConfigDBO playerUiConfigDBO);
}
