/*
 * Holds whether the option sheet is shown and which field it serves.
 */
package registration.form

data class RegistrationBottomSheetState(
    val showBottomSheet: Boolean = false,
    val registrationFieldState: RegistrationFieldState? = null
)
