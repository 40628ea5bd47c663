/*
 * Holds the ordered lines of one registration group; data-class equality compares the lists.
 */
package registration.form

data class RegistrationGroupState(
    val lines: List<RegistrationLineState>,
)
