/*
 * Finds the reroute rule for a product model in a JSON configuration read from the Firebase
 * feature toggle. The JSON string is read on every call and decoded into a list of routing rules,
 * and each rule is mapped to an entity. The first rule whose model id matches is emitted as
 * Success, while no match or an empty configuration emits Empty. Decode failures are logged and
 * become the Single's error. getInstance lazily creates one shared instance from Services.
 */
package com.galvelio.mobile.newarchitecture.data.repository

import app.crashreport.BiltLogger2 as Logger
import io.reactivex.Single
import com.galvelio.database.utils.DBOResponse
import com.galvelio.database.utils.Empty
import com.galvelio.database.utils.Success
import com.galvelio.mobile.model.Services
import com.galvelio.mobile.newarchitecture.data.mapper.rerouteconfig.RerouteConfigDtoToEntityMapper
import com.galvelio.mobile.newarchitecture.data.remote.rerouteconfig.model.RerouteConfigListDTO
import com.galvelio.mobile.newarchitecture.domain.entities.rerouteconfig.RerouteConfigEntity
import com.galvelio.mobile.newarchitecture.domain.repository.RerouteConfigRepository
import com.galvelio.mobile.utils.FirebaseFeatureToggle
import kotlinx.serialization.json.Json

class RerouteConfigRepositoryImpl(
    private val firebaseFeatureToggle: FirebaseFeatureToggle,
    private val logger: Logger,
) : RerouteConfigRepository {

    /**
     * Ignoring unknown keys lets the configuration carry fields the DTOs do not declare without
     * making the decode fail.
     */
    private val json: Json = Json { ignoreUnknownKeys = true }

    override fun getRerouteConfigByModelIntegrationId(modelIntegrationId: String): Single<DBOResponse<RerouteConfigEntity>> {
        return Single.create { emitter ->
            val config = firebaseFeatureToggle.getRerouteProductDetailsConfig()
            // An empty string counts as having no configuration and yields Empty rather than a
            // decode error.
            if (config.isNotEmpty()) {
                runCatching {
                    json.decodeFromString(RerouteConfigListDTO.serializer(), config)
                }.onSuccess {
                    val singleConfig = it.routingRules.map { rule ->
                        RerouteConfigDtoToEntityMapper.map(rule)
                    }

                    // search by model integration id
                    singleConfig.firstOrNull { rule -> rule.modelIntegrationId == modelIntegrationId }?.let {
                        emitter.onSuccess(Success(it))
                    } ?: run {
                        emitter.onSuccess(Empty)
                    }
                }.onFailure {
                    logger.e(it)
                    emitter.onError(it)
                }
            } else {
                emitter.onSuccess(Empty)
            }
        }
    }

    companion object {

        private var instance: RerouteConfigRepository? = null

        @JvmStatic
        fun getInstance(): RerouteConfigRepository {
            // The elvis check returns the cached instance. Only when it is null is a new one built
            // and stored through also.
            return instance ?: RerouteConfigRepositoryImpl(
                firebaseFeatureToggle = Services.firebaseFeatureToggle,
                logger = Services.logger
            ).also { instance = it }
        }
    }
}
