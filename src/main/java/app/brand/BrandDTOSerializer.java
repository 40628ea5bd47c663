/*
 * kotlinx.serialization serializer for BrandDTO. The static block builds the shared instance and a
 * descriptor with four elements, all optional: id as an int, then integration_id, name and logoUrl
 * as nullable strings. deserialize reads them either in one sequential pass or index by index
 * until the decoder returns -1. It records a bit for each element it sees and passes that mask
 * with the values to BrandDTO's constructor. serialize wraps BrandDTO.write$Self$selteza_release
 * in beginStructure and endStructure.
 */
package app.brand;

import com.galvelio.selteza.api.brands.BrandDTO;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.UnknownFieldException;

public final class BrandDTOSerializer implements GeneratedSerializer<BrandDTO> {
    public static final BrandDTOSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        BrandDTOSerializer brandDTOSerializer = new BrandDTOSerializer();
        INSTANCE = brandDTOSerializer;
        // The count 4 must equal the number of addElement calls below, and their order fixes
        // indices 0 to 3 for deserialize and childSerializers.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.brands.BrandDTO", brandDTOSerializer, 4);
        // true marks the element optional, so input may leave it out.
        pluginGeneratedSerialDescriptor.addElement("id", true);
        pluginGeneratedSerialDescriptor.addElement("integration_id", true);
        pluginGeneratedSerialDescriptor.addElement("name", true);
        pluginGeneratedSerialDescriptor.addElement("logoUrl", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * BrandDTO has no type parameters, so the interface default is used.
     */
    @Override // z50.GeneratedSerializer
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.super.typeParametersSerializers();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // z50.GeneratedSerializer
    public final KSerializer<?>[] childSerializers() {
        // Order must match the descriptor indices; only id, at index 0, is not nullable.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final BrandDTO deserialize(Decoder decoder) {
        String str;
        String str2;
        String str3;
        int i1;
        int i2;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder iBeginStructure = decoder.beginStructure(descriptor2);
        // In sequential mode the decoder supplies every element in index order, so all four are
        // read directly and the mask is 15, binary 1111.
        if (iBeginStructure.decodeSequentially()) {
            i1 = iBeginStructure.decodeIntElement(descriptor2, 0);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            String str4 = (String) iBeginStructure.decodeNullableSerializableElement(descriptor2, 1, stringSerializer, null);
            String str5 = (String) iBeginStructure.decodeNullableSerializableElement(descriptor2, 2, stringSerializer, null);
            str3 = (String) iBeginStructure.decodeNullableSerializableElement(descriptor2, 3, stringSerializer, null);
            str = str4;
            str2 = str5;
            i2 = 15;
        } else {
            // Absent strings stay null and an absent id stays 0.
            str = null;
            str2 = null;
            str3 = null;
            i1 = 0;
            int i3 = 0;
            boolean zDecodeSequentially = true;
            while (zDecodeSequentially) {
                // -1 means no elements remain.
                int iDecodeElementIndex = iBeginStructure.decodeElementIndex(descriptor2);
                if (iDecodeElementIndex != -1) {
                    if (iDecodeElementIndex == 0) {
                        i1 = iBeginStructure.decodeIntElement(descriptor2, 0);
                        // Each branch ORs in the bit 1 shifted left by its index; a repeated key
                        // overwrites the earlier value and leaves the mask as it was.
                        i3 |= 1;
                    } else if (iDecodeElementIndex == 1) {
                        str = (String) iBeginStructure.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, str);
                        i3 |= 2;
                    } else if (iDecodeElementIndex == 2) {
                        str2 = (String) iBeginStructure.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, str2);
                        i3 |= 4;
                    } else {
                        if (iDecodeElementIndex != 3) {
                            // Any index outside 0 to 3 is reported, and decoding returns null
                            // without reaching endStructure.
                            UnknownFieldException.reportUnknownIndex(iDecodeElementIndex);
                            return null;
                        }
                        str3 = (String) iBeginStructure.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, str3);
                        i3 |= 8;
                    }
                } else {
                    zDecodeSequentially = false;
                }
            }
            // Example: input with only id 7 and a name gives i1 = 7, str2 = the name, the other
            // strings null, and mask 1 | 4 = 5.
            i2 = i3;
        }
        iBeginStructure.endStructure(descriptor2);
        // The mask comes first so the constructor can tell which elements were present.
        return new BrandDTO(i2, i1, str, str2, str3, null);
    }

    @Override
    public final void serialize(Encoder encoder, BrandDTO value) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder iBeginStructure = encoder.beginStructure(descriptor2);
        // endStructure must follow the write to close the object on the encoder.
        BrandDTO.write$Self$selteza_release(value, iBeginStructure, descriptor2);
        iBeginStructure.endStructure(descriptor2);
    }
}
