/*
 * Form event carrying a registration field and its selected date value.
 */
package app.registration

import registration.form.RegistrationFieldState

data class OnDateSelected(val field: RegistrationFieldState, val date: Long) : FormEvent
