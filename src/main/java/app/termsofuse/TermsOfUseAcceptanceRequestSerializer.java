/*
 * kotlinx.serialization serializer for TermsOfUseAcceptanceRequest, a structure with one optional
 * element, tokenIds, whose list serializer comes from the class's lazy $childSerializers.
 * deserialize reads either sequentially or by element index and records in a bit mask whether the
 * element arrived, then passes the mask and the value to the class's constructor. serialize hands
 * element writing to the class's write$Self method between beginStructure and endStructure. The
 * shared descriptor and INSTANCE are set up once in the static block.
 */
package app.termsofuse;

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

import util.SerializationErrors;

public final class TermsOfUseAcceptanceRequestSerializer implements GeneratedSerializer<TermsOfUseAcceptanceRequest> {
    public static final TermsOfUseAcceptanceRequestSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer<?>[] childSerializers() {
        // This resolves the lazy list serializer at index 0, the same one deserialize uses for
        // tokenIds.
        return new KSerializer[]{(KSerializer) TermsOfUseAcceptanceRequest.$childSerializers[0].getValue()};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        TermsOfUseAcceptanceRequestSerializer termsOfUseAcceptanceRequestSerializer = new TermsOfUseAcceptanceRequestSerializer();
        INSTANCE = termsOfUseAcceptanceRequestSerializer;
        // Element count 1 must match the single addElement call below. Its true flag marks
        // tokenIds as optional, so input may leave it out.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.terms_of_use.TermsOfUseAcceptanceRequest", termsOfUseAcceptanceRequestSerializer, 1);
        pluginGeneratedSerialDescriptor.addElement("tokenIds", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public TermsOfUseAcceptanceRequest deserialize(Decoder decoder) {
        int mask;
        List list;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        Lazy[] serializers = TermsOfUseAcceptanceRequest.$childSerializers;
        // In sequential mode the decoder supplies every element in order, so tokenIds is read
        // directly and bit 1 is set.
        if (compositeDecoder.decodeSequentially()) {
            list = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy) serializers[0].getValue(), null);
            mask = 1;
        } else {
            // Starts with no list and an empty mask. If tokenIds never appears, the constructor
            // receives mask 0 and a null list.
            List decodedList = null;
            mask = 0;
            int reading = 1;
            while (reading != 0) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                // -1 is CompositeDecoder.DECODE_DONE and ends the loop.
                if (index == -1) {
                    reading = 0;
                } else {
                    // Any index other than 0 is unknown for this one-element descriptor and goes
                    // to SerializationErrors.throwUnknownField.
                    if (index != 0) {
                        SerializationErrors.throwUnknownField(index);
                        return null;
                    }
                    // The value decoded so far is passed as previousValue, so a repeated tokenIds
                    // key is decoded with the earlier list available.
                    decodedList = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy) serializers[0].getValue(), decodedList);
                    mask |= 1;
                }
            }
            list = decodedList;
        }
        // The structure is closed only after all elements are consumed, on both reading paths.
        compositeDecoder.endStructure(serialDescriptor);
        // For example, input without tokenIds reaches this line with mask 0 and list null. Input
        // with it reaches this line with mask 1 and the decoded list.
        return new TermsOfUseAcceptanceRequest(mask, list, null);
    }

    @Override
    public void serialize(Encoder encoder, TermsOfUseAcceptanceRequest value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // All element output, including whether tokenIds is written, is decided by
        // TermsOfUseAcceptanceRequest's write$Self method.
        TermsOfUseAcceptanceRequest.write$Self$selteza_release(value, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
