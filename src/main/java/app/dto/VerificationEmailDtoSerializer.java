/*
 * Converts VerificationEmailDTO to and from any kotlinx.serialization format as a structure of
 * nine optional elements, with keys such as USER_ID and ACTIVATED. Seven elements are nullable
 * strings, while USER_ID at index 3 and ACTIVATED at index 8 are plain ints. The static block
 * builds INSTANCE and then the descriptor, whose element order sets the indices shared by
 * childSerializers, deserialize and the DTO's static write method. deserialize reads the values in
 * declaration order or by reported index, setting one mask bit per element read, and passes mask
 * and values to the VerificationEmailDTO constructor. serialize wraps the DTO's own write call in
 * beginStructure and endStructure.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import errors.ErrorReporter;

public final class VerificationEmailDtoSerializer implements GeneratedSerializer<VerificationEmailDTO> {
    public static final VerificationEmailDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        VerificationEmailDtoSerializer verificationEmailDtoSerializer = new VerificationEmailDtoSerializer();
        INSTANCE = verificationEmailDtoSerializer;
        // Nine elements, matching the nine addElement calls. Each name's position is the index
        // used in deserialize, and its mask bit is 2^index.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.user.VerificationEmailDTO", verificationEmailDtoSerializer, 9);
        // Marked optional like the other eight, so input may leave any element out.
        pluginDescriptor.addElement("status", true);
        pluginDescriptor.addElement("message", true);
        pluginDescriptor.addElement("errorCode", true);
        pluginDescriptor.addElement("USER_ID", true);
        pluginDescriptor.addElement("AUTH_MODE", true);
        pluginDescriptor.addElement("EMAIL", true);
        pluginDescriptor.addElement("FIRSTNAME", true);
        pluginDescriptor.addElement("LASTNAME", true);
        pluginDescriptor.addElement("ACTIVATED", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Each local fills the array slot its name suggests: status at 0, message at 1, errorCode
        // at 2, auth mode at 4 and email at 5.
        KSerializer<?> statusSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer<?> messageSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer<?> errorCodeSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer<?> authModeSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer<?> emailSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        // Indices 3 and 8 use the plain int serializer, so USER_ID and ACTIVATED have no null
        // form. Indices 6 and 7 are the first and last name strings.
        return new KSerializer<?>[]{statusSerializer, messageSerializer, errorCodeSerializer, IntSerializer.INSTANCE, authModeSerializer, emailSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), IntSerializer.INSTANCE};
    }

    @Override
    public final VerificationEmailDTO deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String status;
        String message;
        String errorCode;
        int userId;
        String authMode;
        String email;
        String firstName;
        String lastName;
        int activated;
        int seenFields;
        // With decoders that guarantee declaration order, all nine elements are read directly by
        // index.
        if (compositeDecoder.decodeSequentially()) {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            status = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, null);
            message = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, null);
            errorCode = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, null);
            // Read with the primitive int call because userId is a non-null int, not a nullable
            // object.
            userId = compositeDecoder.decodeIntElement(serialDescriptor, 3);
            authMode = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, null);
            email = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, stringSerializer, null);
            firstName = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, stringSerializer, null);
            lastName = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, stringSerializer, null);
            activated = compositeDecoder.decodeIntElement(serialDescriptor, 8);
            // 511 is 2^9 - 1, with bits 0 through 8 all set.
            seenFields = 511;
        } else {
            boolean reading = true;
            // Absent ints stay 0 and absent strings stay null. Only the mask bit tells a missing
            // USER_ID or ACTIVATED from one sent as 0.
            activated = 0;
            seenFields = 0;
            firstName = null;
            lastName = null;
            email = null;
            authMode = null;
            status = null;
            message = null;
            userId = 0;
            errorCode = null;
            while (reading) {
                // -1 ends the loop; other values name the element to decode next.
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
                        message = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, message);
                        seenFields |= 2;
                        continue;
                    case 2:
                        errorCode = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, errorCode);
                        seenFields |= 4;
                        continue;
                    case 3:
                        // No previous value is involved, so a repeated USER_ID keeps the last one
                        // read.
                        userId = compositeDecoder.decodeIntElement(serialDescriptor, 3);
                        seenFields |= 8;
                        continue;
                    case 4:
                        authMode = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, authMode);
                        seenFields |= 16;
                        continue;
                    case 5:
                        email = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, email);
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
                        activated = compositeDecoder.decodeIntElement(serialDescriptor, 8);
                        // For example, input holding only status, USER_ID and ACTIVATED gives mask
                        // 1 + 8 + 256 = 265.
                        seenFields |= 256;
                        continue;
                    // Any index outside 0..8 goes to ErrorReporter.unknownField.
                    default:
                        ErrorReporter.unknownField(index);
                        return null;
                }
            }
        }
        // Both paths share this one endStructure call before the DTO is built.
        compositeDecoder.endStructure(serialDescriptor);
        // The mask comes first, then the nine values in descriptor order, with userId and
        // activated as ints. The last argument is always null.
        return new VerificationEmailDTO(seenFields, status, message, errorCode, userId, authMode, email, firstName, lastName, activated, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, VerificationEmailDTO value) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // The same descriptor is handed on, so the written indices match those deserialize
        // expects.
        VerificationEmailDTO.write$Self$selteza_release(value, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.super.typeParametersSerializers();
    }
}
