/*
 * Converts RegistrationFieldDTO to and from kotlinx.serialization formats in the same shape as the
 * other serializers here. It keeps a shared INSTANCE and builds a four-element descriptor in the
 * static block. Decoding is index-based and tracks which elements appeared, and encoding is
 * delegated to the DTO's static write method. name, type and label are read as plain strings, and
 * value, element 1, is the only nullable one. All four are declared optional, so a missing key
 * leaves its local null and its bit clear.
 */
package app.registration2;

import errors.ErrorReporter;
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

public final class RegistrationFieldDtoSerializer implements GeneratedSerializer {
    public static final RegistrationFieldDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Positions follow descriptor indices: only value (index 1) is wrapped with getNullable,
        // while name, type and label use the plain string serializer.
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, stringSerializer};
    }

    @Override
    public RegistrationFieldDTO deserialize(Decoder decoder) {
        String name = null;
        String value = null;
        String type = null;
        String label = null;
        // Left unassigned here because both branches below set it before it is used.
        int seenMask;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        // Sequential decoding reads all four elements in order and marks them present with 15, the
        // sum of bits 1, 2, 4 and 8.
        if (beginStructure.decodeSequentially()) {
            name = beginStructure.decodeStringElement(serialDescriptor, 0);
            value = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, (Object) null);
            type = beginStructure.decodeStringElement(serialDescriptor, 2);
            label = beginStructure.decodeStringElement(serialDescriptor, 3);
            seenMask = 15;
        } else {
            seenMask = 0;
            while (reading) {
                // decodeElementIndex returns -1 when the structure is exhausted, which ends the
                // loop.
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    // decodeStringElement reads a non-null string, unlike the nullable read used
                    // for value.
                    name = beginStructure.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                } else if (decodeElementIndex == 1) {
                    // Only value passes its earlier read back as previousValue; the string reads
                    // for name, type and label simply overwrite any earlier occurrence.
                    value = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, value);
                    seenMask |= 2;
                } else if (decodeElementIndex == 2) {
                    type = beginStructure.decodeStringElement(serialDescriptor, 2);
                    seenMask |= 4;
                } else if (decodeElementIndex == 3) {
                    label = beginStructure.decodeStringElement(serialDescriptor, 3);
                    seenMask |= 8;
                } else {
                    // An undefined index is handed to ErrorReporter.unknownField, and deserialize
                    // then returns null, skipping endStructure.
                    ErrorReporter.unknownField(decodeElementIndex);
                    return null;
                }
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // For example, input with only name and label sets bits 1 and 8, so the constructor
        // receives mask 9 with value and type null.
        return new RegistrationFieldDTO(seenMask, name, value, type, label, null);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, RegistrationFieldDTO registrationFieldDTO) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // RegistrationFieldDTO writes its own four elements between the open and close calls.
        RegistrationFieldDTO.write$Self$selteza_release(registrationFieldDTO, beginStructure, serialDescriptor);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.super.typeParametersSerializers();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Bridges the untyped interface method; any other type fails the cast.
        serialize(encoder, (RegistrationFieldDTO) value);
    }

    static {
        RegistrationFieldDtoSerializer registrationFieldDtoSerializer = new RegistrationFieldDtoSerializer();
        INSTANCE = registrationFieldDtoSerializer;
        // The element count, 4, must match the addElement calls that follow.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.registration.models.RegistrationFieldDTO", registrationFieldDtoSerializer, 4);
        // The order of these calls fixes the indices 0 to 3 used by childSerializers and
        // deserialize; each element is flagged optional.
        pluginGeneratedSerialDescriptor.addElement("name", true);
        pluginGeneratedSerialDescriptor.addElement("value", true);
        pluginGeneratedSerialDescriptor.addElement("type", true);
        pluginGeneratedSerialDescriptor.addElement("label", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
