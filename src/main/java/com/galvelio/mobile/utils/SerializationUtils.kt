package com.galvelio.mobile.utils

import app.crashreport.BiltLoggers
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer

/**
 * Convert JSON string to object of type T.
 *
 * @param module: SerializersModule?, an optional custom serializer module.
 * @return T?, an instance of T type.
 */
inline fun <reified T> String.convertJsonToObject(module: SerializersModule? = null): T? {
    // An empty string returns null without decoding or logging.
    if (length > 0) {
        val config = Json {
            ignoreUnknownKeys = true
            module?.let { serializersModule = it }
        }

        // A decode failure is logged and falls through to return null.
        config.runCatching {
            this.decodeFromString(serializersModule.serializer<T>(), this@convertJsonToObject)
        }.onFailure {
            BiltLoggers.getBiltLogger().e(it)
        }.onSuccess {
            // Non-local return, allowed because this function is inline.
            return it
        }
    }
    return null
}

/**
 * Convert an object of type T to JSON string.
 *
 * @param o: T, an instance of T type.
 * @param module: SerializersModule?, an optional custom serializer module.
 * @return String, the serialized instance of T type.
 */
inline fun <reified T> convertObjectToJson(
    o: T,
    module: SerializersModule? = null
): String {
    val config = Json {
        ignoreUnknownKeys = true
        // Properties left at their default values are still written.
        encodeDefaults = true
        module?.let { serializersModule = it }
    }

    // Encoding failure is logged and yields an empty string instead of throwing.
    return config.runCatching {
        encodeToString(serializersModule.serializer(), o)
    }.onFailure {
        BiltLoggers.getBiltLogger().e(it)
    }.getOrNull() ?: ""
}
