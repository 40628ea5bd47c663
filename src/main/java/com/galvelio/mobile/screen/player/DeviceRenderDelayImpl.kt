/*
 * Returns a render delay for this device model. It reads a JSON list of model/delay entries from
 * remote config for the current connector URL host, decodes it, and picks the entry whose model
 * matches. An empty config, a decode failure or no matching model each give 0.
 */
package com.galvelio.mobile.screen.player

import com.galvelio.mobile.screen.home.DeviceModelDelay
import app.config.RemoteConfigApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.crashreport.biltLogger
import kotlinx.serialization.json.Json
import app.download4.ConnectorService
import app.util4.AppUtils

object DeviceRenderDelayImpl : DeviceRenderDelay, KoinComponent {
    private val remoteConfig: RemoteConfigApi by inject()
    private val appUtils: AppUtils by inject()
    private val connectorService: ConnectorService by inject()

    override fun getDelay(): Int {
        val deviceModel = appUtils.getDeviceModel()
        val urlHost = connectorService.urlHost
        return remoteConfig.getDeviceRenderDelayList(urlHost)
            .takeIf { it.isNotEmpty() }
            ?.let { json ->
                Json {
                    // Unknown keys are ignored so extra fields in an entry don't break decoding; a
                    // decode error is logged and treated as no list.
                    ignoreUnknownKeys = true
                }.runCatching {
                    decodeFromString<List<DeviceModelDelay>>(json)
                }.onFailure {
                    biltLogger.e(it)
                }.getOrNull()
            }
            ?.find { it.model == deviceModel }
            ?.delay ?: 0
    }
}
