/*
 * Converts AttributeDTO to and from a kotlinx.serialization structure of twelve optional, nullable
 * elements. A single shared INSTANCE owns one static descriptor, and both deserialize and
 * serialize open and close their structure with it. deserialize either reads all twelve elements
 * in descriptor order, or loops over whatever keys the decoder reports and records each one seen
 * in an int mask. It then builds the object through the constructor that takes that mask.
 * serialize leaves field writing to AttributeDTO itself, and the list serializers come from
 * AttributeDTO's lazily filled table, which childSerializers and deserialize share.
 */
package api.dto;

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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import errors.ErrorReporter;

/**
 * Reads and writes AttributeDTO under snake_case keys. Element indices 0–11 tie together three
 * things: the descriptor, childSerializers, and the bit positions of the seen-mask passed to the
 * AttributeDTO constructor. All three must change together.
 */
public final class AttributeDTOSerializer implements GeneratedSerializer {
    /**
     * Assigned only in the static block below, and every deserialize and serialize call begins and
     * ends its structure with this same descriptor instance.
     */
    private static final SerialDescriptor descriptor;
    /**
     * Java runs static initializers in textual order, so INSTANCE is assigned before the static
     * block passes it to the descriptor. Moving this line below that block would give the
     * descriptor a null serializer.
     */
    public static final AttributeDTOSerializer INSTANCE = new AttributeDTOSerializer();

    static {
        // The element count 12 must equal the number of addElement calls, and each element's
        // position in this sequence is the index deserialize uses for it.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.product.models.AttributeDTO", INSTANCE, 12);
        // The true argument marks each element optional in the descriptor, which formats read as
        // the key being allowed to be absent.
        serialDescriptor.addElement("pdf", true);
        serialDescriptor.addElement("video", true);
        serialDescriptor.addElement("bltx_instruction_file_url", true);
        serialDescriptor.addElement("bltx_instruction_file_length", true);
        serialDescriptor.addElement("market_image_url", true);
        serialDescriptor.addElement("purchase_list", true);
        serialDescriptor.addElement("show_mfr_logo_on_mobile", true);
        serialDescriptor.addElement("zip_file_url", true);
        serialDescriptor.addElement("zip_file_length", true);
        serialDescriptor.addElement("thumbnail_image_url", true);
        serialDescriptor.addElement("warranty_url", true);
        serialDescriptor.addElement("disclaimer_url", true);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // Delegates to the interface default instead of supplying serializers of its own.
        return GeneratedSerializer.super.typeParametersSerializers();
    }

    @Override
    public KSerializer[] childSerializers() {
        // Slots 0, 1, 4 and 5 are the list fields and take their serializers from AttributeDTO's
        // lazy table. Each entry is wrapped as nullable so an explicit null decodes instead of
        // failing.
        return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer) AttributeDTO.childSerializers[0].getValue()), BuiltinSerializersKt.getNullable((KSerializer) AttributeDTO.childSerializers[1].getValue()), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) AttributeDTO.childSerializers[4].getValue()), BuiltinSerializersKt.getNullable((KSerializer) AttributeDTO.childSerializers[5].getValue()), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public AttributeDTO deserialize(Decoder decoder) {
        // Bit n set means element n was read from the input, and the constructor receives this
        // mask alongside the values.
        int mask;
        // Only pdf gets a value at its declaration. Every other local is assigned in both branches
        // before use, which satisfies Java's definite-assignment rule.
        List pdf = null;
        List video;
        String instructionFileUrl;
        String instructionFileLength;
        List marketImageUrl;
        List purchaseList;
        Boolean showMfrLogoOnMobile;
        String zipFileUrl;
        Integer zipFileLength;
        String thumbnailImageUrl;
        String warrantyUrl;
        String disclaimerUrl;
        SerialDescriptor serialDescriptor = descriptor;
        // Each path that produces an object reaches endStructure at the bottom with this same
        // decoder and descriptor.
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // Calling getValue on a Lazy entry builds it on first use, so each list serializer is
        // created once and then reused here and in childSerializers.
        Lazy[] childSerializers = AttributeDTO.childSerializers;
        // In sequential mode the decoder supplies every element in descriptor order, so each one
        // is read once by its index without asking for the next index.
        if (beginStructure.decodeSequentially()) {
            // No earlier value exists in this mode, so null is passed as the previous value for
            // every element.
            pdf = (List) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, (DeserializationStrategy) childSerializers[0].getValue(), null);
            video = (List) beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, (DeserializationStrategy) childSerializers[1].getValue(), null);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            instructionFileUrl = beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, null);
            instructionFileLength = beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, null);
            marketImageUrl = (List) beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, (DeserializationStrategy) childSerializers[4].getValue(), null);
            purchaseList = (List) beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, (DeserializationStrategy) childSerializers[5].getValue(), null);
            showMfrLogoOnMobile = beginStructure.decodeNullableSerializableElement(serialDescriptor, 6, BooleanSerializer.INSTANCE, null);
            zipFileUrl = beginStructure.decodeNullableSerializableElement(serialDescriptor, 7, stringSerializer, null);
            // zip_file_length decodes as a nullable Int, while bltx_instruction_file_length at
            // index 3 decodes as a String.
            zipFileLength = beginStructure.decodeNullableSerializableElement(serialDescriptor, 8, IntSerializer.INSTANCE, null);
            thumbnailImageUrl = beginStructure.decodeNullableSerializableElement(serialDescriptor, 9, stringSerializer, null);
            warrantyUrl = beginStructure.decodeNullableSerializableElement(serialDescriptor, 10, stringSerializer, null);
            disclaimerUrl = beginStructure.decodeNullableSerializableElement(serialDescriptor, 11, stringSerializer, null);
            // 4095 is 2^12 − 1, with all twelve bits set, because sequential mode reads every
            // element.
            mask = 4095;
        } else {
            // Loop mode assumes nothing has been read until the decoder reports a key.
            mask = 0;
            boolean reading = true;
            video = null;
            instructionFileUrl = null;
            instructionFileLength = null;
            marketImageUrl = null;
            purchaseList = null;
            showMfrLogoOnMobile = null;
            zipFileUrl = null;
            zipFileLength = null;
            thumbnailImageUrl = null;
            warrantyUrl = null;
            disclaimerUrl = null;
            // Keys may arrive in any order, and each read sets bit n for element n. For example,
            // only pdf and zip_file_length present gives mask = 1 | 256 = 257. Unread fields stay
            // null with their bit clear.
            while (reading) {
                // The decoder returns the descriptor index of the next key it finds, or -1 once
                // the object is finished.
                int elementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                switch (elementIndex) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The current value is passed as the previous value, so a repeated key
                        // decodes with the earlier result available. The new result then replaces
                        // the field, and the bit is simply set again.
                        pdf = beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, (DeserializationStrategy) childSerializers[0].getValue(), pdf);
                        mask |= 1;
                        break;
                    case 1:
                        video = beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, (DeserializationStrategy) childSerializers[1].getValue(), video);
                        mask |= 2;
                        break;
                    case 2:
                        instructionFileUrl = beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, instructionFileUrl);
                        mask |= 4;
                        break;
                    case 3:
                        instructionFileLength = beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, instructionFileLength);
                        mask |= 8;
                        break;
                    case 4:
                        marketImageUrl = beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, (DeserializationStrategy) childSerializers[4].getValue(), marketImageUrl);
                        mask |= 16;
                        break;
                    case 5:
                        purchaseList = beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, (DeserializationStrategy) childSerializers[5].getValue(), purchaseList);
                        mask |= 32;
                        break;
                    case 6:
                        showMfrLogoOnMobile = beginStructure.decodeNullableSerializableElement(serialDescriptor, 6, BooleanSerializer.INSTANCE, showMfrLogoOnMobile);
                        mask |= 64;
                        break;
                    case 7:
                        zipFileUrl = beginStructure.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, zipFileUrl);
                        mask |= 128;
                        break;
                    case 8:
                        zipFileLength = beginStructure.decodeNullableSerializableElement(serialDescriptor, 8, IntSerializer.INSTANCE, zipFileLength);
                        // 256 is bit 8, matching index 8. Each case sets 1 shifted left by its own
                        // index.
                        mask |= 256;
                        break;
                    case 9:
                        thumbnailImageUrl = beginStructure.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, thumbnailImageUrl);
                        mask |= 512;
                        break;
                    case 10:
                        warrantyUrl = beginStructure.decodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, warrantyUrl);
                        mask |= 1024;
                        break;
                    case 11:
                        disclaimerUrl = beginStructure.decodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, disclaimerUrl);
                        mask |= 2048;
                        break;
                    // Any index outside 0–11 is handed to ErrorReporter.reportUnknownIndex.
                    default:
                        // deserialize returns null here instead of an AttributeDTO, so the caller
                        // receives null for this input.
                        ErrorReporter.reportUnknownIndex(elementIndex);
                        return null;
                }
            }
        }
        // Both modes meet here, and this closes the structure opened at the start with the same
        // descriptor.
        beginStructure.endStructure(serialDescriptor);
        // After the mask, the arguments follow descriptor order 0 to 11, and the trailing null
        // fills the constructor's last parameter. For example, sequential input passes 4095
        // together with all twelve decoded values.
        return new AttributeDTO(mask, pdf, video, instructionFileUrl, instructionFileLength, marketImageUrl, purchaseList, showMfrLogoOnMobile, zipFileUrl, zipFileLength, thumbnailImageUrl, warrantyUrl, disclaimerUrl, null);
    }

    /**
     * Writing the fields is left to AttributeDTO.write$Self$selteza_release, between
     * beginStructure and endStructure.
     */
    public void serialize(Encoder encoder, AttributeDTO value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // The value comes first, followed by the encoder opened above and the same descriptor it
        // was opened with.
        AttributeDTO.write$Self$selteza_release(value, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    /**
     * Bridge for the untyped interface. A value that is not an AttributeDTO fails the cast.
     */
    @Override
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (AttributeDTO) value);
    }
}
