/*
 * Private extension on RegistrationViewModel that returns whatever prepareCheckBoxStates yields,
 * unchanged.
 */
package app.registration

import registration.form.CheckBoxState

private suspend fun RegistrationViewModel.loadCheckBoxStates(): List<CheckBoxState> {
    return prepareCheckBoxStates()
}
