/*
 * Fetches the accessories for one model and product from the mobile API and turns the HTTP
 * response into an IxveNoResult. getIxveNo builds the URL from the current environment and sends a
 * GET with the common headers through the shared rate-limited client. It then branches on the
 * status code: 2xx bodies are logged and decoded, and every other status is logged and wrapped as
 * a failure.
 */
package accessories3

import api.CommonMobileHeaders
import api.RateLimitedClient
import api.mobileApiJsonConfig
import app.accessory2.IxveNo
import app.env.BiltEnvHolder
import app.error.BILTError
import app.error.BILTErrorRoot
import app.error.getErrorType
import app.result.IxveNoResult
import app.result.logResponseError
import app.result.logResponseSuccess
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod

class IxveNoClient : IxveNoApi {
    override suspend fun getIxveNo(
        config: CommonMobileHeaders,
        modelId: String,
        productId: String
    ): IxveNoResult {
        // A null from requestCatching ends the call early with a message-only failure, because
        // there is no status or body to read.
        val response = RateLimitedClient.rateLimitedClient.requestCatching {
            val url = BiltEnvHolder.biltEnv.url + "/api/products/mobile/models/$modelId/products/$productId/accessories"
            return@requestCatching request {
                url(url)
                config.setCommonHeaders(this)
                method = HttpMethod.Get
            }
        } ?: return failure("Error during request")

        // Only 4xx bodies are parsed as BILTErrorRoot; any other non-2xx status, such as 500, goes
        // straight to toError with the raw text.
        return when (response.status.value) {
            in 200..299 -> success(response)
            in 400..499 -> {
                // If decoding the body throws, runCatching yields null and the raw-text fallback
                // on the failure line is used.
                val errorResponse =
                    runCatching {
                        val errorRoot = response.body<BILTErrorRoot>()
                        errorRoot.copy(
                            errorType = getErrorType(response.status.value),
                            // Build a single error from the raw body when the server sent none
                            errors = errorRoot.errors.ifEmpty {
                                listOf(
                                    BILTError(
                                        errorCode = response.status.value.toString(),
                                        localizedMessage = response.bodyAsText(),
                                        debugMessage = response.bodyAsText()
                                    )
                                )
                            }
                        )
                    }.getOrNull()
                failure(response, errorResponse ?: BILTErrorRoot.toError(response.bodyAsText(), response.status.value))
            }

            else -> failure(response, BILTErrorRoot.toError(response.bodyAsText(), response.status.value))
        }
    }

    private suspend fun success(response: HttpResponse): IxveNoResult.Success {
        response.logResponseSuccess(response.bodyAsText())
        // The body is read as text for the log first, then decoded into IxveNo.
        val data = response.body<IxveNo>()
        return IxveNoResult.Success(
            // The header tells whether the response was served from cache
            data.copy(isFromCache = response?.headers?.get("bilt-retrieved-from") == "CACHE")
        )
    }

    /**
     * Passes -1 as the status because this overload has no response.
     */
    private fun failure(message: String): IxveNoResult.Failure =
        IxveNoResult.Failure(BILTErrorRoot.toError(message, -1))

    private fun failure(response: HttpResponse, errorRoot: BILTErrorRoot): IxveNoResult.Failure {
        response.logResponseError(mobileApiJsonConfig, errorRoot)
        return IxveNoResult.Failure(errorRoot)
    }

}
