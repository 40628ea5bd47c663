/*
 * Lets a String property be read from an integer in JSON, while writing it back through the
 * encoder as a string.
 */
package com.galvelio.mobile.utils

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StringSerializer : KSerializer<String> {
    override val descriptor = PrimitiveSerialDescriptor("IntAsString", PrimitiveKind.INT)
    override fun serialize(encoder: Encoder, value: String) = encoder.encodeString(value)
    /**
     * Reads the value as an Int, so 42 becomes "42".
     */
    override fun deserialize(decoder: Decoder): String = decoder.decodeInt().toString()
}
