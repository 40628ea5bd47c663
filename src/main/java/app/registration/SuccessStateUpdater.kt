/*
 * Recomputes whether the registration form may be submitted and stores that flag in the success
 * state; without a success state it does nothing.
 */
package app.registration

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

private suspend fun RegistrationViewModel.updateSubmitEnabled() {
    val successState = mutableState.value.successState ?: return

    // The lookup and checks run on dispatcher against the snapshot read above.
    val submitEnabled = withContext(dispatcher) {
        val modelIntegrationId = getModelIntegrationId()
        val productStatus = productRepository.getProductStatus(modelIntegrationId)

        val requiredFieldsFilled = requiredFieldsFilled(successState.registrationFormState)
        val emailValid = emailAndConfirmEmailValid(successState.registrationFormState)
        val regexValid = areFieldsValidByRegex(successState.registrationFormState)
        val checkboxesChecked = successState.checkBoxStates.all { it.checked }

        // Enabled only for a PUBLISHED product with every check true; an empty checkbox list
        // passes.
        productStatus == "PUBLISHED" &&
                requiredFieldsFilled &&
                emailValid &&
                regexValid &&
                checkboxesChecked
    }

    mutableState.update {
        it.copy(successState = it.successState?.copy(submitEnabled = submitEnabled))
    }
}
