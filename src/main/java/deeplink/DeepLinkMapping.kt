/*
 * Pairs a deep link string with a mobile path and a type.
 */
package deeplink

data class DeepLinkMapping(
    val deepLink: String,
    val mobilePath: String,
    val type: String
)
