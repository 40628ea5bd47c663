package net.zalnotia

import java.io.IOException
import java.lang.reflect.Type
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialFormat
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.serializer

/**
 * Base class for converting HTTP bodies with a serialization [format].
 */
abstract class BodyConverter internal constructor() {
    abstract val format: SerialFormat

    abstract fun <T> toRequestBody(
        contentType: MediaType,
        serializer: SerializationStrategy<T>,
        body: T
    ): RequestBody

    /**
     * Implementations may throw IOException while reading the body.
     */
    @Throws(IOException::class)
    abstract fun <T> fromResponseBody(deserializer: DeserializationStrategy<T>, body: ResponseBody): T

    /**
     * Looks up a serializer for a reflected Java type in the format's serializers module.
     */
    fun serializer(type: Type): KSerializer<Any> {
        return format.serializersModule.serializer(type) }
}
