/*
 * Converts ProductInfoDTO to and from a kotlinx.serialization format as three nullable string
 * elements, each optional. The names that appear in the input are mfr_name and model_number, which
 * differ from the local names manufacturerName and modelNumber. The static block builds the shared
 * instance and the three-element descriptor. deserialize reads the elements sequentially or by
 * index and records a mask for the model's constructor. serialize lets the model write its
 * elements inside a structure.
 */
package selteza.rating;

import errors.ErrorReporter;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

public final class ProductInfoDTOSerializer implements GeneratedSerializer<ProductInfoDTO> {
    public static final ProductInfoDTOSerializer serializer;
    private static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final ProductInfoDTO deserialize(Decoder decoder) {
        // This local is nulled at declaration. name and modelNumber are nulled only in the keyed
        // branch.
        String manufacturerName = null;
        String name;
        String modelNumber;
        // bit n is set when element n was read
        int presentMask;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        if (compositeDecoder.decodeSequentially()) {
            // The string serializer is held in a local so the three sequential reads share it.
            // Each read is nullable, so null values in the input are kept as null.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            manufacturerName = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, null);
            name = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, null);
            modelNumber = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, null);
            // Sequential decoding supplies all three elements, so the mask is 7, which is bits 0
            // to 2.
            presentMask = 7;
        } else {
            boolean decoding = true;
            presentMask = 0;
            name = null;
            modelNumber = null;
            while (decoding) {
                // The loop stops at -1. Input holding only mfr_name and model_number gives a mask
                // of 1 | 4 = 5, with name left null.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    manufacturerName = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, manufacturerName);
                    presentMask |= 1;
                } else if (index == 1) {
                    name = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, name);
                    presentMask |= 2;
                } else {
                    // Index 2 is the last declared element, so any other index here is reported
                    // and null is returned. Index 2 itself falls through to the read below.
                    if (index != 2) {
                        ErrorReporter.reportUnknownIndex(index);
                        return null;
                    }
                    // The previous modelNumber is passed as the old value, so a repeated key can
                    // be merged with it or replace it.
                    modelNumber = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, modelNumber);
                    presentMask |= 4;
                }
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The mask lets the constructor tell an element that was never read from one read as an
        // explicit null, since both leave the value null.
        return new ProductInfoDTO(presentMask, manufacturerName, name, modelNumber, (SerializationConstructorMarker) null);
    }

    @Override
    public final void serialize(Encoder encoder, ProductInfoDTO value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        ProductInfoDTO.write$Self$selteza_release(value, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Each of the three slots is the string serializer wrapped as nullable, matching the
        // nullable reads in deserialize.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    static {
        ProductInfoDTOSerializer productInfoDTOSerializer = new ProductInfoDTOSerializer();
        serializer = productInfoDTOSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.rating.ProductInfoDTO", productInfoDTOSerializer, 3);
        // The element names added here are the keys used in the input. Their order fixes indexes 0
        // to 2.
        pluginGeneratedSerialDescriptor.addElement("mfr_name", true);
        pluginGeneratedSerialDescriptor.addElement("name", true);
        pluginGeneratedSerialDescriptor.addElement("model_number", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
