/*
 * Wraps a nullable language code; two instances are equal when their codes match.
 */
package app.product

data class Language(
    val code: String?,
)
