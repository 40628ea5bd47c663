/*
 * Builds the arguments for convertResponse from a response. It reads the content type, takes a
 * charset from the headers of the request behind the response, and takes that request's URL. It
 * then passes these on with the body and type descriptor. The receiver scope is not used.
 */
package app.setup

import charsets.CharsetSupport
import http.MessageContentTypes
import io.ktor.utils.io.t_2
import response.ResponseMessage
import response.ResponseRequests
import transform.PluginContext
import transform.ResponseTransformScope
import types.TypeDescriptor

/**
 * Response body transformation; returns null when the response has no content type.
 */
suspend fun invokeConvertResponse(
    receiver: ResponseTransformScope,
    response: ResponseMessage,
    content: t_2,
    typeInfo: TypeDescriptor,
    ignoredTypes: Set<*>,
    registrations: List<*>,
    context: PluginContext,
) : Any? {
    // A response without a content type ends here with null, and the request is never read.
    val contentType = MessageContentTypes.contentType(response) ?: return null
    // The charset comes from the request headers, not the response headers.
    val charset = CharsetSupport.suitableCharset(ResponseRequests.getRequest(response).headers)
    val url = ResponseRequests.getRequest(response).url
    return convertResponse(
        ignoredTypes,
        registrations,
        context,
        url,
        typeInfo,
        content,
        contentType,
        charset
    )
}
