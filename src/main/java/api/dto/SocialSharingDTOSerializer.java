/*
 * Converts SocialSharingDTO to and from a two-element structure of optional, nullable strings.
 * deserialize either reads both elements in order and sets mask 3, or loops over the keys the
 * decoder reports and sets one bit per key. It then passes the mask and both values to the
 * SocialSharingDTO constructor. serialize opens the structure with the shared descriptor and lets
 * SocialSharingDTO write its own fields before closing it.
 */
package api.dto;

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

/**
 * Handles SocialSharingDTO with two optional, nullable string keys: link at index 0 and
 * qr_code_external_id at index 1. These indices double as bit positions in the seen-mask.
 */
public final class SocialSharingDTOSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    /**
     * Assigned before the static block runs, because Java runs static initializers in textual
     * order and the descriptor constructor below receives this instance.
     */
    public static final SocialSharingDTOSerializer INSTANCE = new SocialSharingDTOSerializer();

    static {
        // The count 2 must match the two addElement calls that follow, whose order fixes index 0
        // for link and index 1 for qr_code_external_id.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.product.models.SocialSharingDTO", INSTANCE, 2);
        serialDescriptor.addElement("link", true);
        serialDescriptor.addElement("qr_code_external_id", true);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.super.typeParametersSerializers();
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Entry order matches element indices 0 and 1. Both entries wrap the same StringSerializer
        // as nullable, so explicit nulls decode instead of failing.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public SocialSharingDTO deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // Both fields start as null, so loop mode returns null for any key it never sees.
        String link = null;
        String qrCodeExternalId = null;
        int mask;
        if (beginStructure.decodeSequentially()) {
            link = beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, null);
            qrCodeExternalId = beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, null);
            // 3 sets bits 0 and 1, because sequential mode always reads both elements.
            mask = 3;
        } else {
            mask = 0;
            boolean reading = true;
            // Bit 1 records link and bit 2 records qr_code_external_id. An empty object leaves mask
            // at 0 with both fields null. Only qr_code_external_id present gives mask = 2.
            while (reading) {
                // -1 ends the loop, and any other value is a descriptor index to check below.
                int elementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (elementIndex == -1) {
                    reading = false;
                } else if (elementIndex == 0) {
                    // The current link is passed as the previous value, so a repeated key decodes
                    // with it available, replaces it, and sets the same bit again.
                    link = beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, link);
                    mask |= 1;
                } else {
                    // Only index 1 is still valid here. Any other index is handed to
                    // ErrorReporter.reportUnknownIndex.
                    if (elementIndex != 1) {
                        ErrorReporter.reportUnknownIndex(elementIndex);
                        // deserialize returns null here instead of a SocialSharingDTO.
                        return null;
                    }
                    qrCodeExternalId = beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, qrCodeExternalId);
                    mask |= 2;
                }
            }
        }
        // Both modes reach this point, and it closes the structure opened at the start.
        beginStructure.endStructure(serialDescriptor);
        // For example, input holding only link gives mask 1 with qrCodeExternalId null. The
        // trailing null fills the constructor's last parameter.
        return new SocialSharingDTO(mask, link, qrCodeExternalId, null);
    }

    public void serialize(Encoder encoder, SocialSharingDTO value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // SocialSharingDTO writes its own fields into the open encoder, which is then closed with
        // the same descriptor.
        SocialSharingDTO.write$Self$selteza_release(value, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    /**
     * Bridge for the untyped interface. A value that is not a SocialSharingDTO fails the cast.
     */
    @Override
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (SocialSharingDTO) value);
    }
}
