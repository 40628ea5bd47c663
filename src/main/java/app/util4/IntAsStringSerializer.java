/*
 * Keeps a numeric string as an int in the encoded form and turns it back into a string on decode,
 * declaring itself a primitive INT to formats.
 */
package app.util4;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class IntAsStringSerializer implements KSerializer<String> {
    public static final IntAsStringSerializer INSTANCE = new IntAsStringSerializer();

    @Override
    public void serialize(Encoder encoder, String value) {
        // Text that is not a base-10 int, such as "12a" or null, throws NumberFormatException.
        // Leading zeros are lost, so "007" comes back as "7".
        encoder.encodeInt(Integer.parseInt(value));
    }

    @Override
    public String deserialize(Decoder decoder) {
        return String.valueOf(decoder.decodeInt());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        // A new descriptor is built on each call.
        return SerialDescriptorsKt.PrimitiveSerialDescriptor("IntAsString", kotlinx.serialization.descriptors.PrimitiveKind.INT.INSTANCE);
    }
}
