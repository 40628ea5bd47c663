/*
 * Holds one deep link string as a serializable value; the default lets decoding omit the field.
 */
package app.deeplink

import kotlinx.serialization.Serializable

@Serializable
data class DubDeepLink(val deepLink: String = "")
