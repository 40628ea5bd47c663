/*
 * Converts a wrapper with one optional list element, "data", to and from kotlinx.serialization
 * formats through a single shared instance. The list's serializer is not held here but fetched
 * from the DTO's Lazy array, so it is resolved on the first getValue and reused after that.
 * Decoding takes the same sequential-or-indexed paths as the other receipt serializers and reduces
 * presence to one mask bit: 1 when the list was read, 0 when it was absent.
 */
package api.receipts.serializers;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import errors.ErrorReporter;

/**
 * Maps ReceiptsDataDTO to and from its single optional "data" list. The list serializer is taken
 * lazily from ReceiptsDataDTO.serializers[0].
 */
public final class ReceiptsDataDTOSerializer implements GeneratedSerializer {
    public static final ReceiptsDataDTOSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ReceiptsDataDTOSerializer receiptsDataDTOSerializer = new ReceiptsDataDTOSerializer();
        INSTANCE = receiptsDataDTOSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.my_stuff.models.receipts.ReceiptsDataDTO", receiptsDataDTOSerializer, 1);
        // Single optional element at index 0, so input without "data" still decodes.
        pluginGeneratedSerialDescriptor.addElement("data", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }


    @Override  // z50.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{(KSerializer) ReceiptsDataDTO.serializers[0].getValue()};
    }

    @Override  // v50.DeserializationStrategy
    public final ReceiptsDataDTO deserialize(Decoder decoder) {
        List element;
        SerialDescriptor descriptor = ReceiptsDataDTOSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        Lazy[] lazySerializers = ReceiptsDataDTO.serializers;
        // Preset to 1 for the sequential path, where the element is always read; the indexed path
        // resets it to 0 before looping.
        int mask = 1;
        if(compositeDecoder.decodeSequentially()) {
            element = (List)compositeDecoder.decodeSerializableElement(descriptor, 0, (DeserializationStrategy) lazySerializers[0].getValue(), null);
        }
        else {
            boolean reading = true;
            mask = 0;
            element = null;
            while(reading) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                switch(index) {
                    case 0: {
                        // The list read so far is passed as the previous value, which the library
                        // may use if "data" appears again.
                        element = compositeDecoder.decodeSerializableElement(descriptor, 0, (DeserializationStrategy) lazySerializers[0].getValue(), element);
                        // Assigned rather than OR-ed because only bit 0 exists for this type.
                        mask = 1;
                        continue;
                    }
                    case -1: {
                        reading = false;
                        continue;
                    }
                    default: {
                        ErrorReporter.reportUnknownIndex(index);
                        // Any index other than 0 or -1 is reported, and the method returns null
                        // without ending the structure.
                        return null;
                    }
                }
            }
        }
        compositeDecoder.endStructure(descriptor);
        // A missing list stays null with mask 0.
        return new ReceiptsDataDTO(mask, element, null);
    }

    @Override  // v50.KSerializer
    public final SerialDescriptor getDescriptor() {
        return ReceiptsDataDTOSerializer.descriptor;
    }

    public final void serialize(Encoder encoder, ReceiptsDataDTO value) {
        SerialDescriptor descriptor = ReceiptsDataDTOSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // The DTO writes its own element, so begin and end must bracket this call.
        ReceiptsDataDTO.write$Self$selteza_release(value, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    @Override  // z50.GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.super.typeParametersSerializers();
    }

    @Override  // v50.SerializationStrategy
    public void serialize(Encoder encoder, Object value) {
        // Casts and forwards to the typed overload.
        serialize(encoder, (ReceiptsDataDTO) value);
    }
}
