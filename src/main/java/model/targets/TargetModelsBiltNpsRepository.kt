/*
 * Reads a country's target-model JSON from remote config and decodes it, returning an empty
 * TargetModelsBiltNps if the string is empty or unparsable.
 */
package model.targets

import app.config.FirebaseRemoteConfigProvider
import app.config.RemoteConfigApi
import app.crashreport.BiltLoggers
import kotlinx.serialization.json.Json

class TargetModelsBiltNpsRepository(private val api: RemoteConfigApi) : LocaleFormatter {
    override fun getTargetModelsBiltNps(country: String): TargetModelsBiltNps {
        val targetModelsJsonStr =
            (api as FirebaseRemoteConfigProvider).getTargetModelsBiltNps(country)
        val targetModelsBiltNps = if (targetModelsJsonStr.isNotEmpty()) {
            // Unknown keys are ignored; other decode errors are logged and become null.
            Json { ignoreUnknownKeys = true }.runCatching {
                decodeFromString<TargetModelsBiltNps>(targetModelsJsonStr)
            }.onFailure { BiltLoggers.biltLogger.e(it) }.getOrNull()
        } else {
            null
        }
        return targetModelsBiltNps ?: TargetModelsBiltNps()
    }
}
