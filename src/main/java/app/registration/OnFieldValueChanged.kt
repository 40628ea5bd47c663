/*
 * Form event carrying a registration field and its new text value.
 */
package app.registration

import registration.form.RegistrationFieldState

data class OnFieldValueChanged(val field: RegistrationFieldState, val value: String) :
    FormEvent
