/*
 * Converts an AccessKeysListDTO, which has the single element accessKeys, to and from
 * kotlinx.serialization formats through one shared serializer instance. Decoding reads that
 * element directly when the format is ordered, and otherwise loops over element indices, tracking
 * in a one-bit mask whether the element was read. Encoding hands the element writes to
 * AccessKeysListDTO between beginStructure and endStructure.
 */
package api.dto2;

import errors.ErrorReporter;

import java.util.List;

import kotlin.Lazy;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class AccessKeysListDTOSerializer implements GeneratedSerializer {
    public static final AccessKeysListDTOSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        final AccessKeysListDTOSerializer instance = new AccessKeysListDTOSerializer();
        INSTANCE = instance;
        // There is one element, so 0 is the only valid element index; the true flag marks it
        // optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.access_key.AccessKeysListDTO", (GeneratedSerializer)instance, 1);
        pluginGeneratedSerialDescriptor.addElement("accessKeys", true);
        descriptor = (SerialDescriptor)pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // The list serializer is used as it is, without getNullable, so the element is not
        // described as nullable.
        return new KSerializer[]{(KSerializer)AccessKeysListDTO.childSerializers[0].getValue()};
    }

    @Override
    public AccessKeysListDTO deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = this.getDescriptor();
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        final Lazy[] childSerializers = AccessKeysListDTO.childSerializers;
        // one bit per element that was read
        int n = 1;
        List list;
        if (beginStructure.decodeSequentially()) {
            // Non-nullable decode, reading the accessKeys element with the lazily held list
            // serializer.
            list = (List)beginStructure.decodeSerializableElement(descriptor, 0, (DeserializationStrategy)childSerializers[0].getValue(), (Object)null);
        }
        else {
            int n6 = 1;
            // The unordered path resets the mask to 0, so an empty object leaves n at 0 and list
            // null.
            n = 0;
            list = null;
            while (n6 != 0) {
                final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                // -1 marks the end of the structure, and the line below then clears the loop flag.
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex == 0) {
                        list = (List)beginStructure.decodeSerializableElement(descriptor, 0, (DeserializationStrategy)childSerializers[0].getValue(), (Object)list);
                        // Assigning 1 rather than OR-ing is enough because bit 0 is the only bit
                        // in this mask.
                        n = 1;
                        continue;
                    }
                    // Any other index is reported and null is returned without calling
                    // endStructure.
                    ErrorReporter.reportUnknownElement(decodeElementIndex);
                    return null;
                }
                n6 = 0;
            }
        }
        beginStructure.endStructure(descriptor);
        // The mask and the list go to the constructor with a null trailing argument.
        return new AccessKeysListDTO(n, list, null);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return AccessKeysListDTOSerializer.descriptor;
    }

    public void serialize(final Encoder encoder, final AccessKeysListDTO accessKeysListDto) {
        final SerialDescriptor descriptor = this.getDescriptor();
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // Elements are written by AccessKeysListDTO.write$Self$selteza_release, between the begin
        // and end of the structure.
        AccessKeysListDTO.write$Self$selteza_release(accessKeysListDto, beginStructure, descriptor);
        beginStructure.endStructure(descriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.super.typeParametersSerializers();
    }

    @Override
    public void serialize(final Encoder encoder, final Object value) {
        // Untyped bridge; a value that is not an AccessKeysListDTO fails the cast.
        serialize(encoder, (AccessKeysListDTO)value);
    }
}
