/*
 * Holds one checkbox row: its type, checked flag, message texts and URLs.
 */
package registration.form

data class CheckBoxState(
    val type: LegalLink,
    val checked: Boolean,
    val message: String,
    val messageDelimiter: String,
    val messageUrl: String,
    val url: String,
)
