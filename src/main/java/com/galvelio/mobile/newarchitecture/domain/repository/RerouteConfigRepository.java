/*
 * Looks up a reroute configuration by model integration id, and wraps the entity in DBOResponse
 * inside a Single rather than returning it bare.
 */
package com.galvelio.mobile.newarchitecture.domain.repository;

import io.reactivex.Single;

import com.galvelio.database.utils.DBOResponse;
import com.galvelio.mobile.newarchitecture.domain.entities.rerouteconfig.RerouteConfigEntity;

public interface RerouteConfigRepository {
     Single<DBOResponse<RerouteConfigEntity>> getRerouteConfigByModelIntegrationId(String modelIntegrationId);
}
