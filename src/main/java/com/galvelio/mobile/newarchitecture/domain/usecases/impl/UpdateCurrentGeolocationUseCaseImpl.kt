/*
 * Refreshes the device geolocation as a Completable, skipping the refresh in labs mode when a
 * country code is already cached. Otherwise it runs the repository update, logs any failure
 * together with the connector's URL host, and drops the emitted value so only completion or the
 * error reaches callers.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases.impl

import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateCurrentGeolocationUseCase
import com.galvelio.mobile.utils.LabsModeModule
import app.download4.ConnectorService
import app.geolocation.GeoRepository
import io.reactivex.rxjava3.core.Completable

/**
 * Updates the current geolocation.
 * In labs mode, if a country code is already cached, no geolocation update will be done.
 */
class UpdateCurrentGeolocationUseCaseImpl(
    private val geoRepository: GeoRepository,
    private val connectorService: ConnectorService,
    private val labsModeModule: LabsModeModule,
) : UpdateCurrentGeolocationUseCase {

    override fun invoke(): Completable {
        val cashedCountryCode = geoRepository.getCashedCountryCode()
        // Both conditions must hold to skip, so an empty cached code always triggers a refresh.
        return if (labsModeModule.isLabsModeEnabled && cashedCountryCode.isNotEmpty()) {
            Completable.complete()
        } else {
            geoRepository.updateCurrentGeolocation()
                .sendCrashlyticsReportOnGeoError(connectorService.getUrlHost())
                .flatMapCompletable { Completable.complete() }
        }
    }
}
