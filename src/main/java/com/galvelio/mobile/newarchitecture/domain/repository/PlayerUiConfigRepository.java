package com.galvelio.mobile.newarchitecture.domain.repository;

import reactive.SingleValue;

import com.galvelio.mobile.newarchitecture.domain.entities.playeruiconfig.PlayerUiConfigEntity;

public interface PlayerUiConfigRepository {

    /**
     * Looked up by the model's integration id, not by a product id.
     */
    SingleValue<PlayerUiConfigEntity> getPlayerUiConfigByModelIntegrationId(String modelIntegrationId);
}
