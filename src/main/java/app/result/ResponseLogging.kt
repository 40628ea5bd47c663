package app.result

import app.error.BILTErrorRoot
import app.logging.AnalyticsLogger
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import kotlinx.serialization.json.Json

private const val NETWORK_TAG = "ACME_NETWORK"

/** Logs a 2xx answer: method, URL, status and the body read as [text]. */
@JvmName("logSuccess")
fun HttpResponse.logResponseSuccess(text: String) = logResponseSuccess(this, text)

fun logResponseSuccess(response: HttpResponse, text: String) =
    AnalyticsLogger.logNetworkCall(NETWORK_TAG, "${response.describe()}\n$text")

/** Logs a failed answer with the error it was turned into, written with [json]. */
@JvmName("logError")
fun HttpResponse.logResponseError(json: Json, errorRoot: BILTErrorRoot) = logResponseError(this, json, errorRoot)

fun logResponseError(response: HttpResponse, json: Json, errorRoot: BILTErrorRoot) =
    AnalyticsLogger.errorLog("${response.describe()}\n${json.encodeToString(BILTErrorRoot.serializer(), errorRoot)}", NETWORK_TAG)

private fun HttpResponse.describe() = "${request.method.value} ${request.url} -> ${status.value}"

/** Formats the Ktor logging plugin's lines for the log, leaving out the values of private headers. */
object KtorRequestFormatter {
    /** Headers whose values never reach the log (session, CSRF token, API key). */
    @JvmStatic
    val headersToIgnore: List<String> = listOf("Cookie", "Set-Cookie", "BILT-CSRF-Token", "x-api-key")

    /** Lines of the form "-> Name: value" for a header in [ignore] (any case) are left out. */
    @JvmStatic
    fun parseAndFormatKtorNetworkRequest(message: String, ignore: List<String>): String =
        message.lineSequence().filterNot { line ->
            val header = line.trim().removePrefix("->").substringBefore(':').trim()
            line.trim().startsWith("->") && ignore.any { it.equals(header, ignoreCase = true) }
        }.joinToString("\n")
}
