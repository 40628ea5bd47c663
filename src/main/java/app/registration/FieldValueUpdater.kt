/*
 * Builds a field transform that returns a copy of the field with the given validation message and
 * validity flag, leaving the input field unchanged.
 */
package app.registration

import registration.form.RegistrationFieldState

/**
 * Copies a field with an updated validation message and validity flag.
 */
class FieldValueUpdater(
    private val value: String,
    private val index: Int,
    private val flag: Boolean,
) : (RegistrationFieldState) -> RegistrationFieldState {
    override fun invoke(field: RegistrationFieldState): RegistrationFieldState {

        // Both branches make the same copy, so the result depends only on value and flag.
        return when (index) {
            0 -> {
                field.copy(validErrorMessage = value, valid = flag)
            }
            else -> field.copy(validErrorMessage = value, valid = flag)
        }
    }

}
