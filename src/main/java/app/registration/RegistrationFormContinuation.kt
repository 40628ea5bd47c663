/*
 * Loads the registration form for the model, using the country code from the geolocation result.
 */
package app.registration

import app.registration4.RegistrationForm
import app.geolocation2.Geo

private suspend fun RegistrationViewModel.loadRegistrationForm(countryInfo: Geo): Result<RegistrationForm> {
    return userRepository.getRegistrationForm(modelIntegrationId, countryInfo.countryCode)
}
