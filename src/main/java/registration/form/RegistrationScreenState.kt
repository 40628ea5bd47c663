/*
 * Holds the registration screen's loading, error, success and completion status.
 */
package registration.form

data class RegistrationScreenState(
    val successState: SuccessState? = null,
    val loading: Boolean = false,
    val error: Throwable? = null,
    val successRegistered: Boolean = false
)
