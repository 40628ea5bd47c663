/*
 * kotlinx.serialization serializer for TermsOfUseDTO, whose five optional elements are a Boolean
 * accepted flag and four nullable strings for consent date, expiry date, terms file id and display
 * name. deserialize fills locals either in one sequential pass or by looping over element indices.
 * It tracks which elements were read in a five-bit mask that goes to the DTO constructor with the
 * values. serialize wraps the class's write$Self method in beginStructure and endStructure. The
 * descriptor and INSTANCE are created once in the static block.
 */
package app.termsofuse;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import util.SerializationErrors;

public final class TermsOfUseDtoSerializer implements GeneratedSerializer<TermsOfUseDTO> {
    public static final TermsOfUseDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        TermsOfUseDtoSerializer termsOfUseDtoSerializer = new TermsOfUseDtoSerializer();
        INSTANCE = termsOfUseDtoSerializer;
        // Count 5 must equal the number of addElement calls, and their order fixes the indices 0
        // to 4 used in deserialize and childSerializers.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.terms_of_use.TermsOfUseDTO", termsOfUseDtoSerializer, 5);
        // Every element is added with true, marking it optional, so any key may be missing from
        // the input.
        pluginGeneratedSerialDescriptor.addElement("accepted", true);
        pluginGeneratedSerialDescriptor.addElement("consentDate", true);
        pluginGeneratedSerialDescriptor.addElement("expiryDate", true);
        pluginGeneratedSerialDescriptor.addElement("termsOfUseExternalFileId", true);
        pluginGeneratedSerialDescriptor.addElement("termsOfUseDisplayName", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order must match the descriptor: index 0 is a plain Boolean and indices 1 to 4 are
        // strings that accept null.
        return new KSerializer[]{BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public TermsOfUseDTO deserialize(Decoder decoder) {
        boolean accepted;
        int mask;
        String consentDate;
        String expiryDate;
        String fileId;
        String displayName;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Sequential mode reads all five elements in index order, so every bit is set and mask is
        // 31 (1+2+4+8+16).
        if (compositeDecoder.decodeSequentially()) {
            accepted = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            consentDate = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, null);
            expiryDate = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, null);
            fileId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, null);
            displayName = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, null);
            mask = 31;
        } else {
            // Defaults for the indexed path: elements that are never read keep false or null, and
            // their mask bits stay 0.
            accepted = false;
            consentDate = null;
            expiryDate = null;
            fileId = null;
            displayName = null;
            mask = 0;
            int reading = 1;
            while (reading != 0) {
                // Each index decodes its element and sets bit 1<<index. For example, input with
                // only accepted and expiryDate gives mask 1|4 = 5.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                // -1 is CompositeDecoder.DECODE_DONE and stops the loop.
                if (index == -1) {
                    reading = 0;
                } else if (index == 0) {
                    accepted = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
                    mask |= 1;
                } else if (index == 1) {
                    // The current value is passed as previousValue, so a repeated key is decoded
                    // with the earlier value available.
                    consentDate = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, consentDate);
                    mask |= 2;
                } else if (index == 2) {
                    expiryDate = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, expiryDate);
                    mask |= 4;
                } else if (index == 3) {
                    fileId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, fileId);
                    mask |= 8;
                } else {
                    // Indices outside 0 to 4 go to SerializationErrors.throwUnknownField.
                    if (index != 4) {
                        SerializationErrors.throwUnknownField(index);
                        return null;
                    }
                    displayName = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, displayName);
                    mask |= 16;
                }
            }
        }
        // The structure is closed after either reading path, once the decoder reports no more
        // elements.
        compositeDecoder.endStructure(serialDescriptor);
        // Because the mask travels with the values, an element missing from the input (bit clear)
        // can be told apart from one read as false or null (bit set).
        return new TermsOfUseDTO(mask, accepted, consentDate, expiryDate, fileId, displayName, null);
    }

    @Override
    public void serialize(Encoder encoder, TermsOfUseDTO value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Choosing and writing the elements is left to TermsOfUseDTO's write$Self method, so this
        // serializer only opens and closes the structure.
        TermsOfUseDTO.write$Self$selteza_release(value, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
