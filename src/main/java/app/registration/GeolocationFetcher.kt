/*
 * Fetches the geolocation by casting the view model's featureFlags to GeolocationRepository; the
 * cast throws if it is not one.
 */
package app.registration

import app.geolocation.GeolocationRepository
import app.geolocation2.Geo

class GeolocationFetcher(
    private val registrationViewModel: RegistrationViewModel,
) {
    suspend fun fetchGeolocation(): Result<Geo> {
        return (registrationViewModel.featureFlags as GeolocationRepository).getGeolocation()
    }
}
