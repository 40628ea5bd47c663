/*
 * Reads a response's raw body fully into memory and returns a BufferedResponse carrying the same
 * client, request and response.
 */
@file:JvmName("ResponseSaver")

package net.sydalor

import bytesource.readByteArray
import io.ktor.utils.io.readRemaining

suspend fun save(response: HttpResponse): HttpResponse {
    val content = response.response.rawContent.readRemaining()
    val bytes = content.readByteArray()
    return BufferedResponse(response.client, response.request, response.response, bytes)
}
