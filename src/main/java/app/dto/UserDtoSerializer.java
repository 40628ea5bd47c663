/*
 * Converts UserDTO to and from any kotlinx.serialization format as a structure of six optional,
 * nullable string elements: firstname, lastname, email, password, auth_mode and auth_id. The
 * static block creates INSTANCE and then the descriptor, whose element order fixes the indices
 * that childSerializers, deserialize and the DTO's static write method share. deserialize fills
 * the six values either in declaration order or by the indices the decoder reports, and records
 * each element read as a bit in a mask handed to the UserDTO constructor. serialize wraps the
 * DTO's own write call in beginStructure and endStructure.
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

public final class UserDtoSerializer implements GeneratedSerializer<UserDTO> {
    public static final UserDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        UserDtoSerializer userDtoSerializer = new UserDtoSerializer();
        INSTANCE = userDtoSerializer;
        // The count 6 must equal the number of addElement calls. Each name's position is its
        // index, so reordering shifts the bits used in deserialize.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.user.UserDTO", userDtoSerializer, 6);
        // Marked optional, as are the other five, so input missing any of them still decodes.
        pluginDescriptor.addElement("firstname", true);
        pluginDescriptor.addElement("lastname", true);
        pluginDescriptor.addElement("email", true);
        pluginDescriptor.addElement("password", true);
        pluginDescriptor.addElement("auth_mode", true);
        pluginDescriptor.addElement("auth_id", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Six nullable string serializers in descriptor order, one per element.
        return new KSerializer<?>[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final UserDTO deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // firstName is initialised here for both paths. The other locals are set in whichever
        // branch runs.
        String firstName = null;
        String lastName;
        String email;
        String password;
        String authMode;
        String authId;
        int seenFields;
        // True when the decoder promises all elements in declaration order, so each index can be
        // read directly.
        if (compositeDecoder.decodeSequentially()) {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            firstName = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, null);
            lastName = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, null);
            email = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, null);
            password = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, null);
            authMode = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, null);
            authId = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, stringSerializer, null);
            // 63 is 2^6 - 1, with bits 0 to 5 set for all six elements.
            seenFields = 63;
        } else {
            boolean reading = true;
            // Starting from 0 and null means an element the input omits keeps a null value and a
            // clear bit.
            seenFields = 0;
            lastName = null;
            email = null;
            password = null;
            authMode = null;
            authId = null;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        // The current value is passed as the previous one. For a string, a
                        // repeated key just takes the later value.
                        firstName = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, firstName);
                        seenFields |= 1;
                        continue;
                    case 1:
                        lastName = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, lastName);
                        seenFields |= 2;
                        continue;
                    case 2:
                        email = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, email);
                        seenFields |= 4;
                        continue;
                    case 3:
                        // Bit 3 (value 8) records that password was present, even when its value
                        // is null.
                        password = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, password);
                        seenFields |= 8;
                        continue;
                    case 4:
                        authMode = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, authMode);
                        seenFields |= 16;
                        continue;
                    case 5:
                        authId = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, authId);
                        // For example, input with only email and auth_id gives mask 4 + 32 = 36.
                        seenFields |= 32;
                        continue;
                    // Any index outside 0..5 goes to ErrorReporter.unknownField.
                    default:
                        ErrorReporter.unknownField(index);
                        return null;
                }
            }
        }
        // Both paths finish here, closing the structure before the DTO is built.
        compositeDecoder.endStructure(serialDescriptor);
        // The mask comes first, then the six values in descriptor order. The trailing argument is
        // always null.
        return new UserDTO(seenFields, firstName, lastName, email, password, authMode, authId, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, UserDTO value) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // The same descriptor goes to the write method, so the indices it writes match those read
        // above.
        UserDTO.write$Self$selteza_release(value, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.super.typeParametersSerializers();
    }
}
