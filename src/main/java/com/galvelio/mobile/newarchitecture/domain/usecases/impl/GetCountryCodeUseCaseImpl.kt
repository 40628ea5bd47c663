/*
 * Provides the country code as a Single from the geo repository, passing the connector service's
 * URL host to sendCrashlyticsReportOnGeoError on the way out.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases.impl

import com.galvelio.mobile.newarchitecture.domain.usecases.GetCountryCodeUseCase
import app.download4.ConnectorService
import app.geolocation.GeoRepository
import io.reactivex.rxjava3.core.Single

class GetCountryCodeUseCaseImpl(
    private val geoRepository: GeoRepository,
    private val connectorService: ConnectorService
) : GetCountryCodeUseCase {
    override fun invoke(): Single<String> {
        return geoRepository.getCountryCode().sendCrashlyticsReportOnGeoError(connectorService.urlHost)
    }
}
