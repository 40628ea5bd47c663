/*
 * Bundles form state, checkbox states and submit and close button flags.
 */
package registration.form

data class SuccessState(
     val registrationFormState: RegistrationFormState,
     val checkBoxStates:  List<CheckBoxState>,
     val submitButtonEnabled: Boolean,
     val showCloseButton: Boolean,

)
