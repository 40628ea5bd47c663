/*
 * Fetches the geo record through the rate-limited client's retrying request and turns the response
 * into a GeoResult. A null response becomes a failure with code -1. A 2xx response is logged and
 * decoded into GeoModel. Any other status is turned into an ErrorRoot, logged, and wrapped in
 * GeoFailure.
 */
package app.geo

import api.CommonMobileHeaders
import api.RateLimitedClient
import api.mobileApiJsonConfig
import app.env.BiltEnvHolder as AppEnvironment
import app.error.ApiError
import app.error.ErrorRoot
import app.error.getErrorType
import app.result.GeoFailure
import app.result.GeoResult
import app.result.GeoSuccess
import app.result.logResponseError
import app.result.logResponseSuccess
import app.serial.geo.GeoModel
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

public class GeoRepository : GeoSource {
  public override suspend fun getGeo(commonHeaders: CommonMobileHeaders): GeoResult {
    val response = RateLimitedClient.rateLimitedClient.retriableRequest { client ->
      client.get(AppEnvironment.biltEnv.url + "/geo") {
        commonHeaders.setCommonHeaders(request = this)
      }
    } ?: return GeoFailure(ErrorRoot.toError("Error during request", -1))
    val isSuccessful = response.status.isSuccess()
    if (isSuccessful) {
      response.logResponseSuccess(response.bodyAsText())
      return GeoSuccess(response.body<GeoModel>())
    } else {
      // Client errors may carry a structured error body; anything else falls back to the raw text.
      val errorFromResponse = if (response.status.value in 400 until 500) {
        // If the body doesn't parse as ErrorRoot, getOrNull gives null and the raw-text fallback
        // below is used. For example, a 404 with an HTML body becomes ErrorRoot.toError(html,
        // 404).
        runCatching {
          val errorRoot = response.body<ErrorRoot>()
          val errorType = getErrorType(response.status.value)
          // An empty errors list is replaced with a single ApiError. For a 422, it holds "422" as
          // the code and the raw body text as both messages.
          errorRoot.copy(errorType = errorType, errors = errorRoot.errors.ifEmpty {
            listOf(ApiError(errorCode = response.status.value.toString(), localizedMessage = response.bodyAsText(),
                debugMessage = response.bodyAsText()))
          })
        }.getOrNull()
      } else {
        // 5xx and any other non-2xx status outside 400–499 never try structured parsing.
        null
      }
      val errorRoot = errorFromResponse ?: ErrorRoot.toError(response.bodyAsText(), response.status.value)
      response.logResponseError(mobileApiJsonConfig, errorRoot)
      return GeoFailure(errorRoot)
    }
  }
}
