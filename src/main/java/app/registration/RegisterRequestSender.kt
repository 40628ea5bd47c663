/*
 * Starts registration by setting isLoading, clearing any earlier error, and fetching the
 * geolocation on the view model's dispatcher. On success the country code goes to
 * sendRegisterRequest; on failure isLoading is cleared and the throwable is stored.
 */
package app.registration

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class RegisterRequestSender(
    private val registrationViewModel: RegistrationViewModel,
) {

    suspend fun send() {
        registrationViewModel.mutableState.update { it.copy(isLoading = true, error = null) }
        val geolocationResult = withContext(registrationViewModel.dispatcher) {
            GeolocationFetcher(registrationViewModel).fetchGeolocation()
        }
        geolocationResult
            .onSuccess { geo ->

                val isoCode = geo.countryCode

                // isLoading is still true on this path, because this method does not reset it.
                registrationViewModel.sendRegisterRequest(isoCode = isoCode)
            }
            .onFailure { throwable ->
                registrationViewModel.mutableState.update { it.copy(isLoading = false, error = throwable) }
            }
    }
}
