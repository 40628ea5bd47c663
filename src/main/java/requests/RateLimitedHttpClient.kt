package requests

import app.error.BILTErrorRoot
import app.logging.AnalyticsLogger
import app.result.ApiFailure
import app.result.ApiResult
import app.result.ApiSuccess
import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

/**
 * The shared Ktor client: at most [rateLimit] requests run at once (the others wait for a free
 * slot), each on [dispatcher]. A request that throws (no connection, timeout) gives no response.
 */
class RateLimitedHttpClient(
    rateLimit: Int,
    private val dispatcher: CoroutineDispatcher,
    val client: HttpClient,
) {
    private val permits = Semaphore(rateLimit)

    private suspend fun <T> limited(block: suspend HttpClient.(HttpClient) -> T): T =
        permits.withPermit { withContext(dispatcher) { client.block(client) } }

    /** The response, or null when the request threw (the exception is logged). */
    suspend fun requestCatching(block: suspend HttpClient.(HttpClient) -> HttpResponse): HttpResponse? =
        when (val result = requestCatchingForResult(block)) {
            is ApiSuccess -> result.result
            is ApiFailure -> null
        }

    /** As [requestCatching], a thrown request as an [ApiFailure] with status -1. */
    suspend fun requestCatchingForResult(block: suspend HttpClient.(HttpClient) -> HttpResponse): ApiResult<HttpResponse> =
        try {
            ApiSuccess(limited(block))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AnalyticsLogger.errorLog("Request failed: $e", "ACME_NETWORK")
            ApiFailure(BILTErrorRoot.toError(e.message ?: "Error during request", -1))
        }

    /**
     * As [requestCatching], tried up to [attempts] times while it throws, [retryDelayMillis] apart;
     * null when every attempt threw. A response of any status ends the tries.
     */
    suspend fun retriableRequest(
        attempts: Int = 3,
        retryDelayMillis: Int = 500,
        block: suspend HttpClient.(HttpClient) -> HttpResponse,
    ): HttpResponse? {
        repeat(attempts) { attempt ->
            if (attempt > 0) delay(retryDelayMillis.toLong())
            requestCatching(block)?.let { return it }
        }
        return null
    }
}
