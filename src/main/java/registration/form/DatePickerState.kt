/*
 * Pairs a date-picker visibility flag with an optional registration field state.
 */
package registration.form

data class DatePickerState(
    val showDatePicker: Boolean,
    val fieldState: RegistrationFieldState?,
)
