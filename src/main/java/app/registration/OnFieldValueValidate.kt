package app.registration

import registration.form.RegistrationFieldState

/**
 * Requests validation of a field's value.
 */
data class OnFieldValueValidate(val field: RegistrationFieldState) : FormEvent
