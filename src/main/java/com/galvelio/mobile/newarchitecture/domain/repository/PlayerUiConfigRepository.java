/*
 * Looks up a player UI configuration by model integration id, and delivers one entity or an error
 * through an RxJava 2 Single.
 */
package com.galvelio.mobile.newarchitecture.domain.repository;

import io.reactivex.Single;

import com.galvelio.mobile.newarchitecture.domain.entities.playeruiconfig.PlayerUiConfigEntity;

public interface PlayerUiConfigRepository {

    Single<PlayerUiConfigEntity> getPlayerUiConfigByModelIntegrationId(String modelIntegrationId);
}
