/*
 * Holds the form's groups in order; each group's lines render in turn.
 */
package registration.form

data class RegistrationFormState(
    val groups: List<RegistrationGroupState>
)
