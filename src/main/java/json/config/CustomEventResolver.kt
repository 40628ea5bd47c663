/*
 * Finds a target name for an event by matching it against custom-event rules held in remote config
 * for the current host. The rules are read and parsed on first use and then kept for the object's
 * lifetime, so later config changes are not seen. A missing or unparsable config makes every
 * lookup return null.
 */
package json.config

import app.config.RemoteConfigApi
import app.crashreport.getBiltLogger
import com.galvelio.mobile.model.dto.firebase.temporaryevents.CustomEvents
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.download4.ConnectorService

/**
 * Basing on Firebase custom events try to find a temporary target to be open
 */
object CustomEventResolver : KoinComponent {

    private val npsConfig: RemoteConfigApi by inject()
    private val uiConfig: ConnectorService by inject()
    /**
     * The lazy delegate also caches a null result, so a failed parse is not retried.
     */
    private val customEvents: CustomEvents? by lazy {
        npsConfig.getCustomEventsConfig()
    }

    /**
     * The custom events JSON configured for the current host; empty or unparsable JSON gives null.
     */
    private fun RemoteConfigApi.getCustomEventsConfig(): CustomEvents? {
        val json = getCustomEvents(uiConfig.urlHost)
        if (json.isEmpty()) return null
        val parser = Json { ignoreUnknownKeys = true }
        return runCatching { parser.decodeFromString<CustomEvents>(json) }
            .onFailure { getBiltLogger().e(it) }
            .getOrNull()
    }

    fun getTargetNameForCustomEvent(eventName: String, params: Map<String, String>): String? {
        // Returns the target of the first event whose name matches and whose listed params all
        // appear with equal values; an event without params matches on name alone, and one whose
        // target equals eventName is skipped. For example, a rule needing a=1 matches {a=1, b=2}
        // but not {a=2}.
        customEvents?.events?.find { event ->
            if (event.target == eventName) return@find false
            event.eventName == eventName && event.params?.all { param ->
                return@all params.containsKey(param.name) &&
                        params[param.name] == param.value
            } ?: true
        }?.let {
            return it.target
        }
        return null
    }
}
