/*
 * Converts ChangeUserDataResponseDTO to and from any kotlinx.serialization format as a structure
 * with one optional, nullable string element, "status". The static block builds the shared
 * INSTANCE and the descriptor once. deserialize reads the element either in fixed order or by
 * index, then builds the DTO with a bit mask showing whether the element was read. serialize opens
 * the structure and leaves the field writing to the DTO's own static write method.
 */
package app.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import errors.ErrorReporter;

public final class ChangeUserDataResponseSerializer implements GeneratedSerializer<ChangeUserDataResponseDTO> {
    public static final ChangeUserDataResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ChangeUserDataResponseSerializer changeUserDataResponseSerializer = new ChangeUserDataResponseSerializer();
        INSTANCE = changeUserDataResponseSerializer;
        // The descriptor holds a reference to this serializer, so the instance is created first.
        // The count 1 must match the number of addElement calls.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.user.ChangeUserDataResponseDTO", changeUserDataResponseSerializer, 1);
        // The true flag marks status as optional, so input without it still decodes.
        pluginDescriptor.addElement("status", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        return new KSerializer<?>[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final ChangeUserDataResponseDTO deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // The mask starts at 1, the full mask for one element, because the sequential path always
        // reads element 0. The loop path resets it to 0.
        int seenFields = 1;
        String status;
        if (compositeDecoder.decodeSequentially()) {
            status = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, null);
        } else {
            boolean reading = true;
            seenFields = 0;
            status = null;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                // -1 is the decoder's signal that the structure has no more elements.
                if (index == -1) {
                    reading = false;
                } else if (index != 0) {
                    ErrorReporter.unknownField(index);
                    return null;
                } else {
                    // A repeated status key overwrites the earlier value, and ORing bit 0 again
                    // leaves the mask at 1.
                    status = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, status);
                    seenFields |= 1;
                }
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The mask is 1 if status was read and 0 if it was absent. For example, an empty object
        // yields mask 0 and a null status.
        return new ChangeUserDataResponseDTO(seenFields, status, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, ChangeUserDataResponseDTO value) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        ChangeUserDataResponseDTO.write$Self$selteza_release(value, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.super.typeParametersSerializers();
    }
}
