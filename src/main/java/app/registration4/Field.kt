/*
 * Describes one form field: its type, visibility, editability, default, choice list and validation
 * regex with error text.
 */
package app.registration4

import androidx.annotation.Keep

@Keep
data class Field(
    val name: String,
    val label: String,
    val type: FieldType,
    val isVisible: Boolean,
    val isRequired: Boolean,
    val isEditable: Boolean,
    val url: String,
    val defaultValue: String,
    val listValues: List<String>,
    val validRegex: String,
    val validErrorMessage: String,
    val hint: String
)
