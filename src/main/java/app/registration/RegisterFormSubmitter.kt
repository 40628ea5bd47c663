/*
 * Submits registration in two steps, each on the view model's dispatcher: dealer info is built
 * first, then mapped into a registration form that is passed to handleRegistrationForm. A failure
 * in either step sets isLoading to false and stores the throwable as the error in mutableState.
 */
package app.registration

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class RegisterFormSubmitter(
    private val registrationViewModel: RegistrationViewModel,
) {
    suspend fun submit() {
        val register = withContext(registrationViewModel.dispatcher) {
            DealerInfoMapper(registrationViewModel).mapToDealerInfo()
        }
        // The form is mapped only after dealer mapping succeeds, and its Result is handled inside
        // this callback.
        register.onSuccess { dealer ->
            withContext(registrationViewModel.dispatcher) {
                RegistrationFormMapper(
                    registrationViewModel
                ).mapForm(dealer)
            }
                .onSuccess { registrationForm ->
                    registrationViewModel.handleRegistrationForm(registrationForm = registrationForm)
                }
                .onFailure { throwable ->
                    registrationViewModel.mutableState.update {
                        it.copy(
                            isLoading = false,
                            error = throwable
                        )
                    }
                }
            }
            .onFailure { throwable ->
                registrationViewModel.mutableState.update {
                    it.copy(
                        isLoading = false,
                        error = throwable
                    )
                }
            }
    }
}
