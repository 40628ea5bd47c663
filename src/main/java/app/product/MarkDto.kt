/*
 * Serializable time/value string pair; omitted keys decode to empty strings.
 */
package app.product

import kotlinx.serialization.Serializable

@Serializable
data class MarkDto(
    val time: String = "",
    val value: String = ""
)
