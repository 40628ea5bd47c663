/*
 * Reads and writes RelatedProductsDto with kotlinx.serialization. The static descriptor declares
 * the single optional element. Both childSerializers and deserialize take that element's
 * serializer from the DTO's lazy childSerializers array, so the two always agree. deserialize
 * records whether the element appeared in a seen-fields bitmask handed to the DTO constructor,
 * while serialize leaves field writing to the DTO's own write method.
 */
package app.products.related;

import kotlinx.serialization.UnknownFieldException;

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

/**
 * Singleton serializer for RelatedProductsDto with one element, "related_products", at index 0.
 */
public final class RelatedProductsDtoSerializer implements GeneratedSerializer<RelatedProductsDto> {
    public static final RelatedProductsDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RelatedProductsDtoSerializer relatedProductsDtoSerializer = new RelatedProductsDtoSerializer();
        INSTANCE = relatedProductsDtoSerializer;
        // The trailing 1 is the element count and must match the number of addElement calls that
        // follow.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.related_products.RelatedProductsDto", relatedProductsDtoSerializer, 1);
        // True marks "related_products" optional, so input without it still decodes and seenFields
        // stays 0.
        pluginGeneratedSerialDescriptor.addElement("related_products", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        return new KSerializer[]{(KSerializer) RelatedProductsDto.childSerializers[0].getValue()};
    }

    @Override
    public final RelatedProductsDto deserialize(Decoder decoder) {
        // Bit 0 of seenFields is set only when "related_products" was actually decoded; the DTO
        // constructor receives it together with the list.
        int seenFields;
        List list;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        Lazy[] lazySerializers = RelatedProductsDto.childSerializers;
        // When the decoder reports sequential decoding, element 0 is read once without asking for
        // indexes and is counted as seen.
        if (beginStructure.decodeSequentially()) {
            list = (List) beginStructure.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy) lazySerializers[0].getValue(), null);
            seenFields = 1;
        } else {
            List decodedList = null;
            int decodedFields = 0;
            boolean decoding = true;
            while (decoding) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                // -1 is the decoder's end-of-structure signal, which ends the loop.
                if (decodeElementIndex == -1) {
                    decoding = false;
                } else if (decodeElementIndex != 0) {
                    UnknownFieldException.reportUnknownElement(decodeElementIndex);
                    return null;
                } else {
                    // The earlier decodedList is passed in, so a repeated "related_products" key
                    // is decoded against the previous value.
                    decodedList = (List) beginStructure.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy) lazySerializers[0].getValue(), decodedList);
                    decodedFields = 1;
                }
            }
            // For example, input {} ends with seenFields 0 and list null, while
            // {"related_products":[]} ends with seenFields 1 and an empty list.
            seenFields = decodedFields;
            list = decodedList;
        }
        // Closes the structure opened above; it runs after either decoding path has finished.
        beginStructure.endStructure(serialDescriptor);
        return new RelatedProductsDto(seenFields, list, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, RelatedProductsDto value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // The DTO's write$Self$selteza_release writes the fields between this method's
        // beginStructure and endStructure calls.
        RelatedProductsDto.write$Self$selteza_release(value, beginStructure, serialDescriptor);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        // Keeps the interface default instead of listing any type parameter serializers.
        return GeneratedSerializer.super.typeParametersSerializers();
    }
}
