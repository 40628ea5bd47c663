/*
 * Posts an analytics payload to the environment URL's /api/reporting/v1/analytics endpoint through
 * the shared rate-limited client and converts the response into an ApiResult. When requestCatching
 * returns null, the result is an ApiFailure with code -1. Any non-2xx status becomes an
 * ApiFailure. For 4xx statuses its BILTErrorRoot is decoded from the body where possible. A 2xx
 * response is logged and returned as an ApiSuccess of Unit.
 */
package analytics3

import api.CommonMobileHeaders
import api.RateLimitedClient
import api.mobileApiJsonConfig
import app.analytics2.MobileAnalyticRoot
import app.env.BiltEnvHolder
import app.error.BILTError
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
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfo
import ui.interaction.MetricsBuilders

class ReportingAnalyticsSender : BiltService {

    override suspend fun sendAnalyticsToBilt(
        headers: CommonMobileHeaders,
        analytics: MobileAnalyticRoot?
    ): ApiResult<Unit>? {
        val response = RateLimitedClient.rateLimitedClient.requestCatching { client ->

            val url =
                MetricsBuilders.concat(BiltEnvHolder.biltEnv.url, "/api/reporting/v1/analytics")

            val requestBuilder = HttpRequestBuilder()
            requestBuilder.url(url)
            headers.setCommonHeaders(requestBuilder)
            requestBuilder.setBody(analytics)
            requestBuilder.method = HttpMethod.Post

            HttpStatement(requestBuilder, client).execute()
        }

        // There is no response to read here, so the error gets a fixed message and -1 in place of
        // an HTTP status.
        val httpResponse = response ?: return ApiFailure(
            BILTErrorRoot.toError(
                "Error during request",
                -1
            )
        )
        // A non-2xx status outside 4xx skips decoding. A failed decode or cast inside runCatching
        // also yields null. Both cases fall back to the raw body text and the status at
        // finalError.
        if (httpResponse.status.value !in 200..299) {
            // Client errors carry a structured payload; anything unparsable falls back to the raw body
            val error: BILTErrorRoot? =
                if (httpResponse.status.value in 400..499) (runCatching {
                    val errorRoot =
                        httpResponse.call.bodyNullable(typeInfo<BILTErrorRoot>()) as BILTErrorRoot
                    // A decoded payload with an empty errors list gets one synthesized BILTError.
                    // For example, a 422 with errors [] becomes a single entry with code "422" and
                    // the raw body text.
                    val errors = errorRoot.errors.ifEmpty {
                        val rawError = httpResponse.bodyAsText()
                        listOf(
                            BILTError(
                                httpResponse.status.value.toString(),
                                rawError,
                                httpResponse.bodyAsText()
                            )
                        )
                    }
                    // The copy keeps the decoded fields, sets errorType from the status code and
                    // replaces errors with the possibly synthesized list.
                    errorRoot.copy(
                        errorType = getErrorType(httpResponse.status.value),
                        errors = errors
                    )
                }).getOrNull()
                else null

            val finalError = error ?: BILTErrorRoot.toError(httpResponse.bodyAsText(), httpResponse.status.value)
            logResponseError(
                httpResponse,
                mobileApiJsonConfig,
                finalError
            )
            return ApiFailure(finalError)
        }
        // The body text is read for the success log before the body is decoded as Unit, which is
        // the only value the ApiSuccess carries.
        val responseText = httpResponse.bodyAsText()
        logResponseSuccess(httpResponse, responseText)
        return ApiSuccess(
            httpResponse.call.bodyNullable(typeInfo<Unit>()) as Unit)
    }
}
