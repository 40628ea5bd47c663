/*
 * Converts MyRegistration, described under the serial name ending RegistrationListDTO, with one
 * optional element "data" holding a list. Its serializer comes lazily from
 * MyRegistration.childSerializers[0]. Unlike the form serializer, it is neither wrapped with
 * getNullable nor read with the nullable decode call. The decode path tracks with a one-bit mask
 * whether "data" appeared, and encoding is handed to MyRegistration's static write method.
 */
package app.registration2;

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

public final class RegistrationListDtoSerializer implements GeneratedSerializer {
    public static final RegistrationListDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        // Not wrapped with getNullable, so the "data" element is described as non-nullable.
        return new KSerializer[]{(KSerializer) MyRegistration.childSerializers[0].getValue()};
    }

    @Override
    public MyRegistration deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        Lazy[] lazySerializers = MyRegistration.childSerializers;
        // Preset to 1 for the sequential path, where "data" is always read; the loop path
        // overwrites it with decodedMask.
        int seenMask = 1;
        boolean reading = true;
        List list = null;
        // Stays 0 when "data" never appears, leaving list null and the mask 0 for the constructor.
        int decodedMask = 0;
        if (beginStructure.decodeSequentially()) {
            // decodeSerializableElement is the non-nullable read, in line with the unwrapped
            // serializer above.
            list = (List) beginStructure.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy) lazySerializers[0].getValue(), (Object) null);
        } else {
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    // A repeated "data" key is decoded with the earlier list passed as
                    // previousValue.
                    list = (List) beginStructure.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy) lazySerializers[0].getValue(), list);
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
        // Example: input {"data": [...]} gives mask 1 with the decoded list, while {} gives mask 0
        // with list null.
        return new MyRegistration(seenMask, list, null);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, MyRegistration myRegistration) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // MyRegistration writes "data" itself into the open structure.
        MyRegistration.write$Self$selteza_release(myRegistration, beginStructure, serialDescriptor);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.super.typeParametersSerializers();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Bridges the untyped interface method; any other type fails the cast.
        serialize(encoder, (MyRegistration) value);
    }

    static {
        RegistrationListDtoSerializer registrationListDtoSerializer = new RegistrationListDtoSerializer();
        INSTANCE = registrationListDtoSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.registration.models.RegistrationListDTO", registrationListDtoSerializer, 1);
        // Index 0 is "data", the index used in childSerializers and deserialize; it is flagged
        // optional.
        pluginGeneratedSerialDescriptor.addElement("data", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
