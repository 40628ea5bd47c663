/*
 * Converts ModelDTO to and from any kotlinx.serialization format through twelve named elements:
 * one int and eleven nullable strings. The static block builds the descriptor once, and
 * getDescriptor hands it to both directions. childSerializers lists the matching element
 * serializers. Decoding reads either every element in order or whatever keys the input holds,
 * records which ones arrived in a bit mask, and passes that mask with the values to the ModelDTO
 * constructor. Encoding only frames the structure and leaves the element writes to ModelDTO.
 */
package api.dto2;

import errors.ErrorReporter;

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

/**
 * Serializer for ModelDTO. The descriptor's element order fixes indexes 0..11, and deserialize,
 * childSerializers and the constructor call all rely on that order, so they must change together.
 */
public final class ModelDTOSerializer implements GeneratedSerializer<ModelDTO> {
    /**
     * Single shared instance. The static block passes it into the descriptor, so it must be
     * initialized before that block runs; Java runs static initializers in textual order, and this
     * field sits above the block.
     */
    public static final ModelDTOSerializer INSTANCE = new ModelDTOSerializer();
    /**
     * Assigned once in the static block and never reassigned; every method reaches it through
     * getDescriptor.
     */
    private static final SerialDescriptor descriptor;

    /**
     * Builds a ModelDTO from the decoder, or returns null after an unknown element index. A string
     * that is absent from the input stays null, and an absent productId stays 0.
     */
    @Override
    public final ModelDTO deserialize(Decoder decoder) {
        int decodeIntElement;
        // The local names do not follow element order. Element 0 goes to str2, elements 2 to 5 to
        // str8 through str11, elements 6 to 8 to str3 through str5, element 9 to str7, element 10
        // to str6 and element 11 to str12. The constructor call below puts them back into index
        // order.
        String str2;
        String str3;
        String str4;
        String str5;
        String str6;
        String str7;
        String str8;
        String str9;
        String str10;
        String str11;
        String str12;
        // bitmask of the elements that were present in the input
        int i;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // A decoder in sequential mode promises every element in index order, so each element is
        // read directly and no index loop is needed.
        if (beginStructure.decodeSequentially()) {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Null goes in as the previous value because each element is read exactly once in this
            // mode.
            String str13 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 0, stringSerializer, null);
            decodeIntElement = beginStructure.decodeIntElement(descriptor2, 1);
            str8 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 2, stringSerializer, null);
            str9 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 3, stringSerializer, null);
            str10 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 4, stringSerializer, null);
            str11 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 5, stringSerializer, null);
            String str14 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 6, stringSerializer, null);
            String str15 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 7, stringSerializer, null);
            String str16 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 8, stringSerializer, null);
            String str17 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 9, stringSerializer, null);
            String str18 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 10, stringSerializer, null);
            str12 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 11, stringSerializer, null);
            // Values read into temporaries are copied into the variables used by the other branch,
            // so both paths reach the constructor call with the same set of locals.
            str6 = str18;
            str7 = str17;
            str5 = str16;
            str4 = str15;
            str3 = str14;
            // All twelve bits are set, since 2^12 - 1 = 4095 and every element was read.
            i = 4095;
            str2 = str13;
        } else {
            // Loop flag, cleared when the decoder signals the end of the structure.
            boolean z = true;
            int i2 = 0;
            // These are the defaults for elements the input leaves out: 0 for the int and null for
            // each string.
            decodeIntElement = 0;
            str2 = null;
            str3 = null;
            str4 = null;
            str5 = null;
            str6 = null;
            str7 = null;
            str8 = null;
            str9 = null;
            str10 = null;
            str11 = null;
            str12 = null;
            while (z) {
                // Returns the index of the next key present in the input, so keys may arrive in
                // any order and in any subset.
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                switch (decodeElementIndex) {
                    // -1 is CompositeDecoder.DECODE_DONE, which marks the end of the structure.
                    case -1:
                        z = false;
                        continue;
                    case 0:
                        // The current value goes in as the previous value, which the library can
                        // use when the same key appears again.
                        str2 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, str2);
                        // Bit n marks element n as present. For example, input that holds only
                        // tokenId and status gives 1 | 16 = 17.
                        i2 |= 1;
                        continue;
                    case 1:
                        decodeIntElement = beginStructure.decodeIntElement(descriptor2, 1);
                        i2 |= 2;
                        continue;
                    case 2:
                        str8 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, str8);
                        i2 |= 4;
                        continue;
                    case 3:
                        str9 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, str9);
                        i2 |= 8;
                        continue;
                    case 4:
                        str10 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, str10);
                        i2 |= 16;
                        continue;
                    case 5:
                        str11 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 5, StringSerializer.INSTANCE, str11);
                        i2 |= 32;
                        continue;
                    case 6:
                        str3 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 6, StringSerializer.INSTANCE, str3);
                        i2 |= 64;
                        continue;
                    case 7:
                        str4 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 7, StringSerializer.INSTANCE, str4);
                        i2 |= 128;
                        continue;
                    case 8:
                        str5 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 8, StringSerializer.INSTANCE, str5);
                        i2 |= 256;
                        continue;
                    case 9:
                        str7 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 9, StringSerializer.INSTANCE, str7);
                        i2 |= 512;
                        continue;
                    case 10:
                        str6 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 10, StringSerializer.INSTANCE, str6);
                        i2 |= 1024;
                        continue;
                    case 11:
                        str12 = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 11, StringSerializer.INSTANCE, str12);
                        i2 |= 2048;
                        continue;
                    default:
                        // An index outside 0..11 is reported, and no ModelDTO is built.
                        ErrorReporter.reportUnknownIndex(decodeElementIndex);
                        return null;
                }
            }
            // Here the mask covers only the keys that were seen, unlike the fixed 4095 of the
            // sequential path.
            i = i2;
        }
        // This is reached only after a complete read; the unknown-index return above leaves
        // without ending the structure.
        beginStructure.endStructure(descriptor2);
        // After the mask, the arguments follow element order 0 to 11, with the int at index 1. The
        // last argument is always null here.
        return new ModelDTO(i, str2, decodeIntElement, str8, str9, str10, str11, str3, str4, str5, str7, str6, str12, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * The same descriptor opens and closes the structure. endStructure must come after ModelDTO's
     * element writes so that the format closes the object it opened.
     */
    @Override
    public final void serialize(Encoder encoder, ModelDTO modelDto) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // ModelDTO writes its own elements; this method only opens and closes the structure.
        ModelDTO.write$Self$selteza_release(modelDto, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }

    /**
     * Element serializers are listed in index order. Index 1 is a non-null int and the other
     * eleven are nullable strings, matching the decode calls in deserialize.
     */
    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    static {
        // Declares twelve elements; the count passed here must equal the number of addElement
        // calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.access_key.ModelDTO", INSTANCE, 12);
        // The true flag marks each element optional, so input missing any key still decodes, with
        // the defaults set in deserialize.
        pluginGeneratedSerialDescriptor.addElement("tokenId", true);
        pluginGeneratedSerialDescriptor.addElement("productId", true);
        pluginGeneratedSerialDescriptor.addElement("productName", true);
        pluginGeneratedSerialDescriptor.addElement("language", true);
        pluginGeneratedSerialDescriptor.addElement("status", true);
        pluginGeneratedSerialDescriptor.addElement("manufacturerName", true);
        pluginGeneratedSerialDescriptor.addElement("modelNumber", true);
        pluginGeneratedSerialDescriptor.addElement("thumbnailUrl", true);
        pluginGeneratedSerialDescriptor.addElement("thumbnailExternalId", true);
        pluginGeneratedSerialDescriptor.addElement("added", true);
        pluginGeneratedSerialDescriptor.addElement("productIntegrationId", true);
        pluginGeneratedSerialDescriptor.addElement("modelIntegrationId", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * ModelDTO has no type parameters, so the interface default, an empty array, is returned.
     */
    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.super.typeParametersSerializers();
    }
}
