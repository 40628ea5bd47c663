/*
 * Builds the JSON form of a telemetry debug event. toJson always writes the required fields and
 * writes each optional field only when it is non-null, handing nested objects to their own toJson
 * methods.
 */
package co

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

data class TelemetryDebugEvent(
    val dd: DocsViewModelBase,
    val date: Long,
    val service: String,
    val source: TelemetrySource,
    val version: String,
    val application: ToolAttributes? = null,
    val session: AccessoriesViewModel? = null,
    val view: ContentBinding? = null,
    val action: TelemetryAction? = null,
    val experimentalFeatures: List<String>? = null,
    val telemetry: DebugTelemetry) {
    /**
     * Declared in the body rather than the constructor, so it is fixed for every instance and left
     * out of the data class's equals, hashCode, copy and component functions.
     */
    val type: String = "telemetry"

    fun toJson(): JsonElement {
        val jo = JsonObject()
        jo.add("_dd", dd.toJson())
        jo.addProperty("type", type)
        jo.addProperty("date", date)
        jo.addProperty("service", service)
        jo.add("source", source.toJson())
        jo.addProperty("version", version)
        if (application != null) {
            jo.add("application", application.toJson())
        }
        if (session != null) {
            jo.add("session", session.toJson())
        }
        if (view != null) {
            jo.add("view", view.toJson())
        }
        if (action != null) {
            jo.add("action", action.toJson())
        }
        if (experimentalFeatures != null) {
            // An empty list still emits an empty "experimental_features" array, whereas a null
            // list omits the key entirely.
            val ja = JsonArray(experimentalFeatures.size)
            for (i in experimentalFeatures.indices) {
                ja.add(experimentalFeatures[i])
            }
            jo.add("experimental_features", ja)
        }
        jo.add("telemetry", telemetry.toJson())
        return jo
    }

    companion object {
    }
}
