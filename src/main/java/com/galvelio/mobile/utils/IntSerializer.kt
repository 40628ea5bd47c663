/*
 * Reads an Int that arrives as a JSON string or null, turning anything other than a plain run of
 * digits into 0; writing emits a plain number.
 */
package com.galvelio.mobile.utils

import android.text.TextUtils
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object IntSerializer : KSerializer<Int> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StringAsInt", PrimitiveKind.STRING)

    public override fun serialize(encoder: Encoder, value: Int) {
        encoder.encodeInt(value)
    }

    public override fun deserialize(decoder: Decoder): Int {
        val sInt = (decoder.decodeNullableSerializableValue(String.serializer().nullable) ?: "")

        // Null becomes "" and ends as 0; "-5" or "12a" fail the digit test; "99999999999" passes
        // it but overflows, so toIntOrNull yields null and again 0.
        return if(TextUtils.isDigitsOnly(sInt)) { sInt.toIntOrNull() ?: 0 } else { 0 }
    }
}
