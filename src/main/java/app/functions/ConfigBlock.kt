package app.functions

import api.KtorNetworkLogger
import api.mobileApiJsonConfig
import app.config2.BiltConfig
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.serialization.kotlinx.json.json

/**
 * Set-up of the shared Ktor client (api.RateLimitedClient, [kind] 27): the timeouts of BiltConfig,
 * JSON bodies read and written with the mobile API's Json, every request and answer logged through
 * KtorNetworkLogger, and JSON headers on every request. Statuses are not turned into exceptions:
 * the callers read them.
 */
class ConfigBlock(val kind: Int) : (HttpClientConfig<*>) -> Unit {
    override fun invoke(config: HttpClientConfig<*>) {
        config.expectSuccess = false
        // As api.ActionFunction kind 1: config values are seconds, the client wants milliseconds.
        config.install(HttpTimeout) {
            requestTimeoutMillis = BiltConfig.INSTANCE.requestTimeoutSec * 1000L
            connectTimeoutMillis = BiltConfig.INSTANCE.connectTimeoutSec * 1000L
            socketTimeoutMillis = BiltConfig.INSTANCE.socketTimeoutSec * 1000L
        }
        config.install(ContentNegotiation) { json(mobileApiJsonConfig) }
        config.install(Logging) {
            logger = KtorNetworkLogger()
            level = LogLevel.ALL
        }
        // As api.ActionFunction kind 0: UTF-8 JSON bodies, JSON asked back.
        config.defaultRequest {
            header("Content-Type", "application/json;charset=UTF-8")
            header("Accept", "application/json")
        }
    }
}
