/*
 * Holds the registration fields that make up one form line, in list order.
 */
package registration.form

data class RegistrationLineState(
    val fields: List<RegistrationFieldState>
)
