package app.tracing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Any non-zero integer reads as true; a missing or null value and 0 both read as false.
 */
object IntAsBooleanSerializer : KSerializer<Boolean> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("InsAsBoolean", PrimitiveKind.INT)

    /**
     *  Reads a nullable integer and treats any non-zero value as true, so 1 or 0 values
     *  can be deserialized as booleans without an exception.
     */
    override fun deserialize(decoder: Decoder): Boolean {
        val intValue = decoder.decodeNullableSerializableValue(Int.serializer().nullable)
        // Negative values count as true too, for example -1 gives true.
        return intValue != null && intValue != 0
    }

    override fun serialize(encoder: Encoder, value: Boolean) {
        encoder.encodeInt(if (value) 1 else 0)
    }

}
