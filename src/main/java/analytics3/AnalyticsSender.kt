/*
 * Posts an analytics payload to the SDK URL's /v1/analytics endpoint through the shared
 * rate-limited client and maps the outcome into an ApiResult. A failure from the request wrapper
 * is returned unchanged. A non-2xx response becomes an ApiFailure carrying a BILTErrorRoot. A 2xx
 * response is logged and returned as an ApiSuccess of Unit.
 */
package analytics3

import api.CommonMobileHeaders
import api.RateLimitedClient
import api.mobileApiJsonConfig
import app.analytics2.MobileAnalyticRoot
import app.env.BiltEnvHolder
import app.error.BILTErrorRoot
import app.error.getErrorType
import app.result.ApiFailure
import app.result.ApiResult
import app.result.ApiSuccess
import app.result.logResponseError
import app.result.logResponseSuccess
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfo
import ui.interaction.MetricsBuilders

class AnalyticsSender : BiltService {

    override suspend fun sendAnalyticsToBilt(
        headers: CommonMobileHeaders,
        analytics: MobileAnalyticRoot?
    ): ApiResult<Unit>? {
        val responseResult: ApiResult<HttpResponse> =
            RateLimitedClient.rateLimitedClient.requestCatchingForResult { client ->

                val url =
                    MetricsBuilders.concat(BiltEnvHolder.biltEnv.asSdkUrl(), "/v1/analytics")

                val requestBuilder = HttpRequestBuilder()
                requestBuilder.url(url)
                headers.setCommonHeaders(requestBuilder)
                requestBuilder.setBody(analytics)
                requestBuilder.method = HttpMethod.Post

                // The block's result is the raw HttpResponse, so its status code is checked after
                // the block rather than inside it.
                HttpStatement(requestBuilder, client).execute()
            }

        // The wrapper's ApiFailure is returned as is, while ApiSuccess yields the HttpResponse.
        val success = when (responseResult) {
            is ApiFailure -> return responseResult
            is ApiSuccess -> responseResult.result
        }
        // For example, a 404 whose body fails to decode as BILTErrorRoot makes runCatching yield
        // null, so finalError is built from the body text and 404. A 503 skips decoding and takes
        // the same fallback.
        if (success.status.value !in 200..299) {
            // Client errors carry a structured payload; anything unparsable falls back to the raw body
            val error: BILTErrorRoot? =
                if (success.status.value in 400..499) (runCatching {
                    (success.call.bodyNullable(typeInfo<BILTErrorRoot>()) as BILTErrorRoot).copy(
                        errorType = getErrorType(success.status.value)
                    )
                }).getOrNull()
                else null

            val finalError = error ?: BILTErrorRoot.toError(success.bodyAsText(), success.status.value)
            logResponseError(
                success,
                mobileApiJsonConfig,
                finalError
            )
            return ApiFailure(finalError)
        }
        // The body text is read only for the success log, and the body is then decoded as Unit for
        // the returned ApiSuccess.
        val responseText = success.bodyAsText()
        logResponseSuccess(success, responseText)
        return ApiSuccess(
            success.call.bodyNullable(typeInfo<Unit>()) as Unit)
    }
}
