/*
 * Holds one registration entry's definition, current value, validation status and position, which
 * RegistrationField reads to build its input.
 */
package registration.form

data class RegistrationFieldState(
    val id: Int,
    val name: String,
    val label: String,
    val fieldType: UiFieldType,
    val isVisible: Boolean,
    val isRequired: Boolean,
    val isEditable: Boolean,
    val url: String,
    val value: String,
    val listValues: List<String>,
    val validRegex: String,
    val validErrorMessage: String,
    val isValid: Boolean,
    val hint: String,
    val isLastField: Boolean
)
