/*
 * Copies the model integration id and its target model integration id from a reroute config DTO
 * into a RerouteConfigEntity, with no checks or defaults.
 */
package com.galvelio.mobile.newarchitecture.data.mapper.rerouteconfig

import com.galvelio.mobile.newarchitecture.data.remote.rerouteconfig.model.RerouteConfigDTO
import com.galvelio.mobile.newarchitecture.domain.entities.rerouteconfig.RerouteConfigEntity

object RerouteConfigDtoToEntityMapper {

    fun map(
        rerouteConfigDTO: RerouteConfigDTO
    ) = RerouteConfigEntity(
        modelIntegrationId = rerouteConfigDTO.modelIntegrationId,
        targetModelIntegrationId = rerouteConfigDTO.targetModelIntegrationId
    )
}
