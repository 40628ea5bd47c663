/*
 * Fetches the geolocation result for registration from featureFlags.
 */
package app.registration

import app.geolocation2.Geo

private suspend fun RegistrationViewModel.loadGeolocation(): Result<Geo> {
    return featureFlags.getGeolocation()
}
