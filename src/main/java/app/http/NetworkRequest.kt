/*
 * Holds one outgoing HTTP request. toString prints the body's bytes, because a ByteArray's default
 * string shows only its reference.
 */
package app.http

data class NetworkRequest(
    val id: String,
    val description: String,
    val url: String,
    val headers: Map<String, String?>,
    val body: ByteArray,
    val contentType: String?,
) {
    override fun toString(): String =
        "Request(id=$id, description=$description, url=$url, headers=$headers, body=${body.contentToString()}, contentType=$contentType)"
}
