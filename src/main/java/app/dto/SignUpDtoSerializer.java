/*
 * Converts SignUpDTO to and from any kotlinx.serialization format as a structure of ten optional
 * elements. Eight are nullable strings, errorCode at index 3 is a nullable integer and
 * activation_req at index 9 is a non-null boolean. The static block builds INSTANCE and then the
 * descriptor, whose element order sets the indices shared by childSerializers, deserialize and the
 * DTO's static write method. deserialize reads the elements either in declaration order or by
 * reported index, tracking which ones it read in a bit mask passed to the SignUpDTO constructor.
 * serialize brackets the DTO's own write call with beginStructure and endStructure.
 */
package app.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import errors.ErrorReporter;

public final class SignUpDtoSerializer implements GeneratedSerializer<SignUpDTO> {
    public static final SignUpDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SignUpDtoSerializer signUpDtoSerializer = new SignUpDtoSerializer();
        INSTANCE = signUpDtoSerializer;
        // Ten elements, matching the ten addElement calls. Here status comes first, unlike in
        // LoginDTO's order, so indices do not carry over between the two serializers.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.user.SignUpDTO", signUpDtoSerializer, 10);
        // Every element is marked optional, so any subset may appear in the input.
        pluginDescriptor.addElement("status", true);
        pluginDescriptor.addElement("userid", true);
        pluginDescriptor.addElement("message", true);
        pluginDescriptor.addElement("errorCode", true);
        pluginDescriptor.addElement("auth_mode", true);
        pluginDescriptor.addElement("csrf", true);
        pluginDescriptor.addElement("firstname", true);
        pluginDescriptor.addElement("lastname", true);
        pluginDescriptor.addElement("email", true);
        pluginDescriptor.addElement("activation_req", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Entries follow descriptor order. Index 3 wraps the integer serializer and index 9 is the
        // plain boolean serializer, so activation_req cannot be written as null.
        return new KSerializer<?>[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BooleanSerializer.INSTANCE};
    }

    @Override
    public final SignUpDTO deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String status;
        String userId;
        String message;
        Integer errorCode;
        String authMode;
        String csrf;
        String firstName;
        String lastName;
        String email;
        boolean activationRequired;
        int seenFields;
        // When the decoder guarantees all elements in declaration order, each index is read
        // directly and no index loop is needed.
        if (compositeDecoder.decodeSequentially()) {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            status = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, null);
            userId = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, null);
            message = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, null);
            errorCode = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, null);
            authMode = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, null);
            csrf = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, stringSerializer, null);
            firstName = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, stringSerializer, null);
            lastName = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, stringSerializer, null);
            email = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, stringSerializer, null);
            // The boolean element is read with the primitive call, not a nullable serializable
            // one, because it has no null form.
            activationRequired = compositeDecoder.decodeBooleanElement(serialDescriptor, 9);
            // All ten bits are set: 2^10 - 1 = 1023.
            seenFields = 1023;
        } else {
            boolean reading = true;
            // These are the defaults for elements the input leaves out: false for activation_req
            // and null for the rest, each with its mask bit clear.
            activationRequired = false;
            email = null;
            lastName = null;
            csrf = null;
            firstName = null;
            authMode = null;
            errorCode = null;
            status = null;
            userId = null;
            seenFields = 0;
            message = null;
            while (reading) {
                // -1 ends the loop; any other value is the index of the element to read next.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        status = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, status);
                        seenFields |= 1;
                        continue;
                    case 1:
                        userId = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, userId);
                        seenFields |= 2;
                        continue;
                    case 2:
                        message = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, message);
                        seenFields |= 4;
                        continue;
                    case 3:
                        // errorCode is an Integer, so an absent key and an explicit null both give
                        // null. Only bit 3 (value 8) of the mask tells them apart.
                        errorCode = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, errorCode);
                        seenFields |= 8;
                        continue;
                    case 4:
                        authMode = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, authMode);
                        seenFields |= 16;
                        continue;
                    case 5:
                        csrf = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, csrf);
                        seenFields |= 32;
                        continue;
                    case 6:
                        firstName = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, firstName);
                        seenFields |= 64;
                        continue;
                    case 7:
                        lastName = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, lastName);
                        seenFields |= 128;
                        continue;
                    case 8:
                        email = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, email);
                        seenFields |= 256;
                        continue;
                    case 9:
                        // Unlike the nullable elements, no previous value is passed, so a repeated
                        // key simply takes the latest boolean.
                        activationRequired = compositeDecoder.decodeBooleanElement(serialDescriptor, 9);
                        // For example, input with only status and activation_req yields mask 1 +
                        // 512 = 513.
                        seenFields |= 512;
                        continue;
                    // Any index outside 0..9 goes to ErrorReporter.unknownField.
                    default:
                        ErrorReporter.unknownField(index);
                        return null;
                }
            }
        }
        // Both paths reach this single endStructure call before the DTO is built.
        compositeDecoder.endStructure(serialDescriptor);
        // The mask leads, then the ten values in descriptor order, with activationRequired as a
        // primitive boolean. The last argument is always null.
        return new SignUpDTO(seenFields, status, userId, message, errorCode, authMode, csrf, firstName, lastName, email, activationRequired, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, SignUpDTO value) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Passing the same descriptor keeps the written indices aligned with those deserialize
        // reads.
        SignUpDTO.write$Self$selteza_release(value, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.super.typeParametersSerializers();
    }
}
