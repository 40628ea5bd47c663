/*
 * Reads an Int that is stored as a string, and treats null, empty or non-numeric input as 0.
 * Output is written as a plain integer.
 */
package app.util4

import android.text.TextUtils
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
@Serializer(forClass = Int::class)
object StringAsIntSerializer : KSerializer<Int> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringAsInt", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder) =
        (decoder.decodeNullableSerializableValue(String.serializer().nullable)
            ?: "").let {
            // isDigitsOnly is true for "", so empty input falls through to toIntOrNull, which
            // gives null and therefore 0. "-5" and "12a" fail the check and give 0. "99999999999"
            // passes but overflows Int, so it also gives 0.
            if(TextUtils.isDigitsOnly(it))
                it.toIntOrNull() ?: 0
            else
                0
        }

    override fun serialize(encoder: Encoder, value: Int) = encoder.encodeInt(value)
}
