/*
 * Wraps a response whose body is already fully read into content. The init block attaches request
 * and response wrappers, then checks the declared length against the array size and throws on a
 * mismatch.
 */
package net.sydalor

import httpclient.HttpClient
import httpcore.contentLength
import httprequest.RequestData
import httpresponse.FlowRef
import io.ktor.utils.io.ByteReadChannel

class BufferedResponse(
    client: HttpClient,
    request: RequestData,
    response: FlowRef,
    val content: ByteArray
) : HttpResponse(client) {
    init {
        setRequest(GeoDataService(this, request))
        setResponse(ResponseHolder(this, content, response))

        checkContentLength(
            response.contentLength(),
            content.size.toLong(),
            request.method
        )
    }

    override val allowDoubleReceive: Boolean = true

    /**
     * Each read builds a fresh channel over the same array, which is why a second receive is
     * allowed.
     */
    override suspend fun getResponseContent(): ByteReadChannel = ByteReadChannel(content)
}
