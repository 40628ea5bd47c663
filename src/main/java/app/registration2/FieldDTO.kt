/*
 * Serializable field description covering display flags, a validation regex with its error
 * message, and list values; every property is nullable and defaults to null, so absent keys decode
 * as null.
 */
package app.registration2

import kotlinx.serialization.Serializable

@Serializable
data class FieldDTO(
    val name: String? = null,
    val label: String? = null,
    val type: String? = null,
    val isVisible: Boolean? = null,
    val isRequired: Boolean? = null,
    val isEditable: Boolean? = null,
    val url: String? = null,
    val defaultValue: String? = null,
    val listValues: List<String>? = null,
    val validRegex: String? = null,
    val validErrorMessage: String? = null,
    val hint: String? = null
)
