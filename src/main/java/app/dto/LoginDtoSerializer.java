/*
 * Converts LoginDTO to and from any kotlinx.serialization format as a structure of ten optional,
 * nullable string elements, from userid at index 0 to status at index 9. The static block creates
 * the shared INSTANCE and then the descriptor, whose element order fixes the indices that
 * childSerializers, deserialize and the DTO's static write method all rely on. deserialize either
 * reads all ten elements in order or loops over the indices the decoder reports, recording each
 * element it reads as a bit in a mask. That mask goes to the LoginDTO constructor along with the
 * values, while serialize only brackets the DTO's own write call between beginStructure and
 * endStructure.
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

public final class LoginDtoSerializer implements GeneratedSerializer<LoginDTO> {
    public static final LoginDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        LoginDtoSerializer loginDtoSerializer = new LoginDtoSerializer();
        INSTANCE = loginDtoSerializer;
        // The count 10 must equal the number of addElement calls below. Each element's index is
        // its position in this list, so inserting or reordering names shifts every index and mask
        // bit used in deserialize.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.user.LoginDTO", loginDtoSerializer, 10);
        // The true flag marks each element as optional, so input may omit any of them. The loop
        // path then leaves the missing value null and its mask bit clear.
        pluginDescriptor.addElement("userid", true);
        pluginDescriptor.addElement("csrf", true);
        pluginDescriptor.addElement("firstname", true);
        pluginDescriptor.addElement("lastname", true);
        pluginDescriptor.addElement("email", true);
        pluginDescriptor.addElement("userIntegrationId", true);
        pluginDescriptor.addElement("authmode", true);
        pluginDescriptor.addElement("errorCode", true);
        pluginDescriptor.addElement("m", true);
        pluginDescriptor.addElement("status", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One nullable string serializer per element, in the same index order as the descriptor,
        // so a null value in any field can be written and read.
        return new KSerializer<?>[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final LoginDTO deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String userId = null;
        String csrf;
        String firstName;
        String lastName;
        String email;
        String userIntegrationId;
        String authMode;
        String errorCode;
        String m;
        String status;
        int seenFields;
        // The decoder reports whether elements arrive in declaration order with none missing. If
        // so, each index 0 to 9 is read once without asking for indices.
        if (compositeDecoder.decodeSequentially()) {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            userId = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, null);
            csrf = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, null);
            firstName = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, null);
            lastName = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, null);
            email = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, null);
            userIntegrationId = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, stringSerializer, null);
            authMode = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, stringSerializer, null);
            errorCode = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, stringSerializer, null);
            m = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, stringSerializer, null);
            status = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, stringSerializer, null);
            // 1023 is 2^10 - 1, with bits 0 through 9 all set, since every element was read.
            seenFields = 1023;
        } else {
            boolean reading = true;
            // Every local starts null and the mask starts at 0, so elements absent from the input
            // stay null with their bit clear. userId was already set to null at its declaration.
            seenFields = 0;
            status = null;
            m = null;
            authMode = null;
            errorCode = null;
            userIntegrationId = null;
            email = null;
            lastName = null;
            csrf = null;
            firstName = null;
            while (reading) {
                // Returns the index of the next element present in the input, or -1 once the
                // structure is exhausted.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        // The current value is passed as the previous one, so a key seen twice
                        // keeps the later value, and the OR below has no further effect.
                        userId = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, userId);
                        // Element i sets bit 2^i. For example, input with only userid (index 0)
                        // and status (index 9) ends with mask 1 + 512 = 513.
                        seenFields |= 1;
                        continue;
                    case 1:
                        csrf = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, csrf);
                        seenFields |= 2;
                        continue;
                    case 2:
                        firstName = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, firstName);
                        seenFields |= 4;
                        continue;
                    case 3:
                        lastName = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, lastName);
                        seenFields |= 8;
                        continue;
                    case 4:
                        email = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, email);
                        seenFields |= 16;
                        continue;
                    case 5:
                        userIntegrationId = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, userIntegrationId);
                        seenFields |= 32;
                        continue;
                    case 6:
                        authMode = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, authMode);
                        seenFields |= 64;
                        continue;
                    case 7:
                        errorCode = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, errorCode);
                        seenFields |= 128;
                        continue;
                    case 8:
                        m = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, m);
                        seenFields |= 256;
                        continue;
                    case 9:
                        status = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, status);
                        seenFields |= 512;
                        continue;
                    // Any index outside 0..9 goes to ErrorReporter.unknownField.
                    default:
                        ErrorReporter.unknownField(index);
                        return null;
                }
            }
        }
        // Both decoding paths meet here, so the structure is closed once whichever way the
        // elements were read.
        compositeDecoder.endStructure(serialDescriptor);
        // The mask is the first argument and the ten values follow in descriptor order. The
        // trailing argument is always null here.
        return new LoginDTO(seenFields, userId, csrf, firstName, lastName, email, userIntegrationId, authMode, errorCode, m, status, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, LoginDTO value) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // The write method gets the same descriptor, so the indices it encodes match the ones
        // deserialize expects.
        LoginDTO.write$Self$selteza_release(value, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        // Uses the interface's default instead of supplying serializers of its own.
        return GeneratedSerializer.super.typeParametersSerializers();
    }
}
