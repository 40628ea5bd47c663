/*
 * Converts LanguageDTO to and from a one-element structure whose only key, "code", is an optional,
 * nullable string. deserialize reads that key directly in sequential mode or through an index
 * loop, records in a one-bit mask whether it was seen, and passes both to the LanguageDTO
 * constructor. serialize lets LanguageDTO write its own field between beginStructure and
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
 * Handles LanguageDTO with a single optional, nullable "code" key at index 0.
 */
public final class LanguageDTOSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    /**
     * Assigned before the static block runs, because Java runs static initializers in textual
     * order and the descriptor below needs this instance.
     */
    public static final LanguageDTOSerializer INSTANCE = new LanguageDTOSerializer();

    static {
        // With one element, index 0 is the only valid index and 1 is the only bit the mask can
        // hold.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.product.models.LanguageDTO", INSTANCE, 1);
        serialDescriptor.addElement("code", true);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.super.typeParametersSerializers();
    }

    @Override
    public KSerializer[] childSerializers() {
        // The single entry matches index 0 and is wrapped as nullable, so an explicit null for
        // "code" decodes instead of failing.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public LanguageDTO deserialize(Decoder decoder) {
        String code;
        // Starts at 1 because sequential mode always reads the one element; loop mode resets it.
        int mask = 1;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // Sequential mode reads index 0 exactly once, with null as the previous value.
        if (beginStructure.decodeSequentially()) {
            code = beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, null);
        } else {
            // Loop mode starts with nothing read. An object without "code" yields mask = 0 and a
            // null code, and a repeated "code" keeps mask at 1.
            mask = 0;
            code = null;
            boolean reading = true;
            while (reading) {
                // -1 marks the end of the object, and any other value is a descriptor index.
                int elementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (elementIndex == -1) {
                    reading = false;
                } else {
                    // Index 0 is the only element, so any other index is handed to
                    // ErrorReporter.reportUnknownIndex.
                    if (elementIndex != 0) {
                        ErrorReporter.reportUnknownIndex(elementIndex);
                        return null;
                    }
                    // Passing code as the previous value lets a repeated key decode with the
                    // earlier result available, and the newer value replaces it.
                    code = beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, code);
                    mask = 1;
                }
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // The mask is either 0 or 1 here, and the trailing null fills the constructor's last
        // parameter.
        return new LanguageDTO(mask, code, null);
    }

    public void serialize(Encoder encoder, LanguageDTO value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // LanguageDTO writes its own field into the encoder opened above, which is then closed
        // with the same descriptor.
        LanguageDTO.write$Self$selteza_release(value, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    /**
     * Bridge for the untyped interface. A value that is not a LanguageDTO fails the cast.
     */
    @Override
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (LanguageDTO) value);
    }
}
