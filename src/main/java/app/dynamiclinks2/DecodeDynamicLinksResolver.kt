package app.dynamiclinks2

import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/**
 * Serializers module of the Json that decodes the resolver from remote config; the DTO needs no extra serializers.
 */
internal object DecodeDynamicLinksResolver {
    val module: SerializersModule = EmptySerializersModule()
}
