/*
 * Shared JSON settings: unknown keys ignored, lenient parsing, defaults written, nulls omitted.
 */
package api

import kotlinx.serialization.json.Json

val mobileApiJsonConfig: Json = Json {
        ignoreUnknownKeys = true
    prettyPrint = true
    isLenient = true
    encodeDefaults = true
    explicitNulls = false
    classDiscriminator = "#type"
}
