/*
 * Converts RegistrationForm, described under the serial name ending RegistrationFormDTO, which has
 * a single optional element "groups" holding a nullable list. The list's serializer comes lazily
 * from RegistrationForm.childSerializers[0] and is used both in childSerializers and during
 * decoding. Encoding is handed to RegistrationForm's static write method between beginStructure
 * and endStructure.
 */
package app.registration2;

import errors.ErrorReporter;
import java.util.List;
import kotlin.Lazy;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class RegistrationFormDtoSerializer implements GeneratedSerializer {
    public static final RegistrationFormDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        // The lazy list serializer is wrapped with getNullable, so "groups" may be an explicit
        // null.
        return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer) RegistrationForm.childSerializers[0].getValue())};
    }

    @Override
    public RegistrationForm deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        Lazy[] lazySerializers = RegistrationForm.childSerializers;
        // Starts at 1 for the sequential path, where the element is always read; the
        // field-by-field path replaces it with decodedMask.
        int seenMask = 1;
        boolean reading = true;
        List list = null;
        // Becomes 1 only when "groups" is met. Input without the key therefore yields mask 0,
        // while an explicit null yields mask 1 with a null list.
        int decodedMask = 0;
        if (beginStructure.decodeSequentially()) {
            // Sequential mode reads index 0 directly, with no earlier value to merge.
            list = (List) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, (DeserializationStrategy) lazySerializers[0].getValue(), (Object) null);
        } else {
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    // The earlier list is passed back as previousValue if the key repeats.
                    list = (List) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, (DeserializationStrategy) lazySerializers[0].getValue(), list);
                    decodedMask = 1;
                } else {
                    // An undefined index goes to ErrorReporter.unknownField, and null is returned
                    // before endStructure.
                    ErrorReporter.unknownField(decodeElementIndex);
                    return null;
                }
            }
            seenMask = decodedMask;
        }
        beginStructure.endStructure(serialDescriptor);
        // Both the mask and the possibly null list go to the constructor.
        return new RegistrationForm(seenMask, list, null);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, RegistrationForm registrationForm) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // RegistrationForm writes "groups" itself into the open structure.
        RegistrationForm.write$Self$selteza_release(registrationForm, beginStructure, serialDescriptor);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.super.typeParametersSerializers();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (RegistrationForm) value);
    }

    static {
        RegistrationFormDtoSerializer registrationFormDtoSerializer = new RegistrationFormDtoSerializer();
        INSTANCE = registrationFormDtoSerializer;
        // A single element is declared, matching the one addElement call below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.registration.models.RegistrationFormDTO", registrationFormDtoSerializer, 1);
        pluginGeneratedSerialDescriptor.addElement("groups", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
