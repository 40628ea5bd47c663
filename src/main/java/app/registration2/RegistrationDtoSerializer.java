/*
 * Converts RegistrationDTO to and from any kotlinx.serialization format through one shared
 * INSTANCE and the descriptor built in the static block. The descriptor lists six optional
 * elements, and their order gives the indices 0 to 5 that childSerializers, deserialize and
 * RegistrationDTO's static write method all rely on. Decoding opens a structure and reads each
 * element by index into a local, setting one bit per element seen. It then closes the structure
 * and builds the DTO from the mask and the values. Encoding opens a structure and lets
 * RegistrationDTO write its own elements. Element 4, "fields", is a nullable list whose serializer
 * comes lazily from RegistrationDTO.childSerializers; the other five are nullable strings.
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
import kotlinx.serialization.internal.StringSerializer;

public final class RegistrationDtoSerializer implements GeneratedSerializer {
    /**
     * Single shared instance; it is also handed to the descriptor as its owning serializer, so the
     * static block creates it before the descriptor.
     */
    public static final RegistrationDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        // Index 4 of the DTO's lazy array holds the list serializer for "fields"; getValue
        // resolves it on first use.
        Lazy[] lazySerializers = RegistrationDTO.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Positions must match the descriptor's element order, and every entry is wrapped with
        // getNullable, so an explicit null is accepted for each of the six elements.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable((KSerializer) lazySerializers[4].getValue()), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public RegistrationDTO deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        Lazy[] lazySerializers = RegistrationDTO.childSerializers;
        boolean reading = true;
        String message = null;
        String result = null;
        String serialNumber = null;
        String registrationDate = null;
        List list = null;
        String purchaseDate = null;
        // one bit per element that was present in the input
        int seenMask = 0;
        // In sequential mode the format delivers every element in declaration order, so each is
        // read once with no index lookup and the mask is set to 63, all six bits (0b111111).
        if (beginStructure.decodeSequentially()) {
            message = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, (Object) null);
            result = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, (Object) null);
            serialNumber = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, (Object) null);
            registrationDate = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, (Object) null);
            list = (List) beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, (DeserializationStrategy) lazySerializers[4].getValue(), (Object) null);
            purchaseDate = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, (Object) null);
            seenMask = 63;
        } else {
            // Otherwise keys may arrive in any order or be absent; decodeElementIndex yields a
            // descriptor index, or -1 once the structure has no more elements.
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex == 0) {
                        // The earlier value is passed back as previousValue, so a key repeated in
                        // the input is decoded again alongside what was read before.
                        message = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, message);
                        seenMask |= 1;
                    } else if (decodeElementIndex == 1) {
                        result = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, result);
                        seenMask |= 2;
                    } else if (decodeElementIndex == 2) {
                        serialNumber = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, serialNumber);
                        seenMask |= 4;
                    } else if (decodeElementIndex == 3) {
                        registrationDate = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, registrationDate);
                        seenMask |= 8;
                    } else if (decodeElementIndex == 4) {
                        // The list serializer is fetched from the same lazy slot as in
                        // childSerializers, so both paths decode "fields" identically.
                        list = (List) beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, (DeserializationStrategy) lazySerializers[4].getValue(), list);
                        seenMask |= 16;
                    } else if (decodeElementIndex == 5) {
                        purchaseDate = (String) beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, purchaseDate);
                        seenMask |= 32;
                    } else {
                        // An index the descriptor does not define goes to
                        // ErrorReporter.unknownField, and deserialize then returns null without
                        // reaching endStructure.
                        ErrorReporter.unknownField(decodeElementIndex);
                        return null;
                    }
                } else {
                    reading = false;
                }
            }
        }
        // Closing the structure tells the decoder this object is finished before the DTO is built.
        beginStructure.endStructure(serialDescriptor);
        // Bits are 1 message, 2 result, 4 serial_number, 8 registration_date, 16 fields and 32
        // purchase_date. For example, input holding only serial_number and fields gives 4 + 16 =
        // 20, and the other four values stay null.
        return new RegistrationDTO(seenMask, message, result, serialNumber, registrationDate, list, purchaseDate, null);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, RegistrationDTO registrationDTO) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // RegistrationDTO writes its own elements into the open structure; this method only opens
        // and closes the structure around that call.
        RegistrationDTO.write$Self$selteza_release(registrationDTO, beginStructure, serialDescriptor);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // Keeps the interface's default for type-parameter serializers.
        return GeneratedSerializer.super.typeParametersSerializers();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Bridges the untyped interface method; a value that is not a RegistrationDTO fails the
        // cast with ClassCastException.
        serialize(encoder, (RegistrationDTO) value);
    }

    static {
        RegistrationDtoSerializer registrationDtoSerializer = new RegistrationDtoSerializer();
        INSTANCE = registrationDtoSerializer;
        // The third argument, 6, is the element count and must equal the number of addElement
        // calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.registration.models.RegistrationDTO", registrationDtoSerializer, 6);
        // Each addElement call takes the next index, starting at 0, and the true flag marks the
        // element optional, so input may leave it out.
        pluginGeneratedSerialDescriptor.addElement("message", true);
        pluginGeneratedSerialDescriptor.addElement("result", true);
        pluginGeneratedSerialDescriptor.addElement("serial_number", true);
        pluginGeneratedSerialDescriptor.addElement("registration_date", true);
        pluginGeneratedSerialDescriptor.addElement("fields", true);
        pluginGeneratedSerialDescriptor.addElement("purchase_date", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
