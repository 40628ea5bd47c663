/*
 * Converts StatusFlavorDTO to and from a two-element structure holding the optional, nullable
 * strings "created" and "type". deserialize reads both elements in order with mask 3, or loops
 * over the reported keys and sets one bit per key, then builds the object from the mask and
 * values. serialize wraps StatusFlavorDTO's own field writing between beginStructure and
 * endStructure on the shared descriptor.
 */
package api.dto;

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

/**
 * Handles StatusFlavorDTO: "created" at index 0 and "type" at index 1, both optional, nullable
 * strings. The indices double as seen-mask bits.
 */
public final class StatusFlavorDTOSerializer implements GeneratedSerializer<StatusFlavorDTO> {
    private static final SerialDescriptor descriptor;
    /**
     * Java runs static initializers in textual order, so this instance already exists when the
     * static block gives it to the descriptor.
     */
    public static final StatusFlavorDTOSerializer INSTANCE = new StatusFlavorDTOSerializer();

    static {
        // The count 2 must match the addElement calls below, whose order assigns index 0 to
        // "created" and index 1 to "type".
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.product.models.StatusFlavorDTO", INSTANCE, 2);
        serialDescriptor.addElement("created", true);
        serialDescriptor.addElement("type", true);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.super.typeParametersSerializers();
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Both entries wrap the same StringSerializer as nullable, in index order, so an explicit
        // null decodes for either key.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public StatusFlavorDTO deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // Both values start as null, so a key that loop mode never sees stays null in the result.
        String created = null;
        String type = null;
        int mask;
        if (beginStructure.decodeSequentially()) {
            created = beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, null);
            type = beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, null);
            // 3 sets bits 0 and 1, because sequential mode reads both elements.
            mask = 3;
        } else {
            boolean reading = true;
            mask = 0;
            // Bit 1 records created and bit 2 records type. For example, only "type" present gives
            // mask = 2, and an empty object gives 0.
            while (reading) {
                // The decoder returns -1 once the object is finished, and otherwise returns the
                // descriptor index of the next key.
                int elementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (elementIndex == -1) {
                    reading = false;
                } else if (elementIndex == 0) {
                    // The earlier value is passed as the previous value, so a repeated "created"
                    // replaces it while bit 0 stays set.
                    created = beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, created);
                    mask |= 1;
                } else {
                    // Only index 1 is still valid here. Any other index is handed to
                    // ErrorReporter.reportUnknownIndex.
                    if (elementIndex != 1) {
                        ErrorReporter.reportUnknownIndex(elementIndex);
                        // deserialize returns null here rather than a StatusFlavorDTO.
                        return null;
                    }
                    type = beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, type);
                    mask |= 2;
                }
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // For example, input with both keys gives mask 3. The trailing null fills the
        // constructor's last parameter.
        return new StatusFlavorDTO(mask, created, type, null);
    }

    /**
     * Because the class implements GeneratedSerializer<StatusFlavorDTO>, this typed method
     * implements the interface's serialize directly, so no Object overload is needed.
     */
    public void serialize(Encoder encoder, StatusFlavorDTO value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        StatusFlavorDTO.write$Self$selteza_release(value, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
