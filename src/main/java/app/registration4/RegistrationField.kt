/*
 * One name and value entry with its type and label, all kept as nullable strings.
 */
package app.registration4

data class RegistrationField(
    val name: String?,
    val value: String?,
    val type: String?,
    val label: String?
)
