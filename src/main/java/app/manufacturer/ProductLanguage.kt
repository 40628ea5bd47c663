/*
 * Serializable language code and name, both defaulting to empty strings.
 */
package app.manufacturer

import kotlinx.serialization.Serializable

@Serializable
data class ProductLanguage(
    val code: String = "",
    val name: String = "",
)
