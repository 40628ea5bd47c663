/*
 * Converts an action identifier to a JSON object with a single "id" property and reads it back,
 * returning null instead of an action when the input cannot be parsed.
 */
package co

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.util.Objects

data class Action(
val id: String){
    fun toJson(): JsonElement {
        val jo = JsonObject()
        jo.addProperty("id", id)
        return jo
    }
    companion object {
        @Throws(JsonParseException::class)
        fun fromJsonObject(jo: JsonObject): Action? {
            try {
                // A missing "id" key makes jo.get return null, so .asString throws
                // NullPointerException, which falls into the last catch and ends in the null
                // return.
                return Action(Objects.requireNonNull(jo.get("id").asString))
            } catch (e: IllegalStateException) {
                com.google.android.material.textfield.v_2.m("Unable to parse json into type Action", e)
            } catch (e: NumberFormatException) {
                com.google.android.material.textfield.v_2.m("Unable to parse json into type Action", e)
            } catch (e: NullPointerException) {
                com.google.android.material.textfield.v_2.m("Unable to parse json into type Action", e)
            }
            return null
        }
    }
}
