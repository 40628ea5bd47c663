/*
 * Serializer for NetPromoterScoreDto built on kotlinx.serialization. A static descriptor names ten
 * elements in a fixed order, and that order is shared by childSerializers, by the index switch in
 * deserialize and by the DTO's own write method. deserialize reads the elements either in one
 * fixed pass or by index in a loop. It records which indices arrived in a bitmask that is passed
 * first to the DTO constructor. serialize opens a structure, lets NetPromoterScoreDto write its
 * own fields, then closes the structure.
 */
package analytics.model;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import descriptors.SerialDescriptor;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;
import encoding.Decoder;
import encoding.Encoder;

import errors.ErrorReporter;

import serialization.KSerializer;

import serializers.GeneratedSerializer;
import serializers.IntSerializer;
import serializers.PluginGeneratedSerialDescriptor;
import serializers.StringSerializer;

public final class NetPromoterScoreDtoSerializer implements GeneratedSerializer {
    /**
     * Static initializers run in textual order, so INSTANCE already exists when the block below
     * passes it to the descriptor.
     */
    public static final NetPromoterScoreDtoSerializer INSTANCE = new NetPromoterScoreDtoSerializer();

    static {
        // The third argument is the element count. Adding a field means changing this count, the
        // addElement list, childSerializers and the deserialize switch together.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.analytics.models.NetPromoterScoreDTO", INSTANCE, 10);
        // The second argument marks the element optional, so the input may omit any of the ten
        // keys.
        serialDescriptor.addElement("level", true);
        serialDescriptor.addElement("product_id", true);
        serialDescriptor.addElement("assembly_version", true);
        serialDescriptor.addElement("call_version", true);
        serialDescriptor.addElement("review_text", true);
        serialDescriptor.addElement("review_nickname", true);
        serialDescriptor.addElement("review_email", true);
        serialDescriptor.addElement("procedure_id", true);
        serialDescriptor.addElement("model_number", true);
        serialDescriptor.addElement("review_title", true);
        descriptor = serialDescriptor;
    }

    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Index i holds the serializer for descriptor element i. Elements 0–3 and 7 are plain
        // ints, and 4, 5, 6, 8 and 9 are strings that may be null.
        KSerializer[] result = new KSerializer[10];
        KSerializer reviewTextSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        KSerializer reviewNicknameSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        KSerializer reviewEmailSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        KSerializer modelNumberSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        KSerializer reviewTitleSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        result[0] = IntSerializer.INSTANCE;
        result[1] = IntSerializer.INSTANCE;
        result[2] = IntSerializer.INSTANCE;
        result[3] = IntSerializer.INSTANCE;
        result[4] = reviewTextSerializer;
        result[5] = reviewNicknameSerializer;
        result[6] = reviewEmailSerializer;
        result[7] = IntSerializer.INSTANCE;
        result[8] = modelNumberSerializer;
        result[9] = reviewTitleSerializer;
        return result;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.super.typeParametersSerializers();
    }

    @Override
    public final NetPromoterScoreDto deserialize(Decoder decoder) {
        // getClass() is only a null check, and it throws NullPointerException when decoder is
        // null.
        decoder.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Bit n of seen is set once element n has been read.
        int seen = 0;
        int level;
        int productId;
        int assemblyVersion;
        int callVersion;
        String reviewText;
        String reviewNickname;
        String reviewEmail;
        int procedureId;
        String modelNumber;
        String reviewTitle;
        // decodeSequentially is true when the format delivers every element in declaration order.
        // Each element is then read once, and all ten bits are set: 1023 = 2^10 − 1.
        if (compositeDecoder.decodeSequentially()) {
            level = compositeDecoder.decodeIntElement(serialDescriptor, 0);
            productId = compositeDecoder.decodeIntElement(serialDescriptor, 1);
            assemblyVersion = compositeDecoder.decodeIntElement(serialDescriptor, 2);
            callVersion = compositeDecoder.decodeIntElement(serialDescriptor, 3);
            reviewText = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, null);
            reviewNickname = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, null);
            reviewEmail = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, null);
            procedureId = compositeDecoder.decodeIntElement(serialDescriptor, 7);
            modelNumber = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, null);
            reviewTitle = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, null);
            seen = 1023;
        } else {
            // These defaults (0 for ints, null for strings) remain for any element the input
            // omits, and that element's bit stays clear in seen.
            boolean decoding = true;
            level = 0;
            callVersion = 0;
            assemblyVersion = 0;
            productId = 0;
            reviewTitle = null;
            reviewEmail = null;
            modelNumber = null;
            reviewNickname = null;
            reviewText = null;
            procedureId = 0;
            while (decoding) {
                // decodeElementIndex yields the next element's index, or -1 once the structure has
                // no more elements.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        level = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                        // Index n sets bit 1 << n. For example, input holding only level and
                        // review_title ends with seen = 1 | 512 = 513.
                        seen |= 1;
                        break;
                    case 1:
                        productId = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        assemblyVersion = compositeDecoder.decodeIntElement(serialDescriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        callVersion = compositeDecoder.decodeIntElement(serialDescriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        // The current value is passed as the previous one. If a key appears twice,
                        // it is read again, the later string is kept, and the bit is already set.
                        reviewText = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, reviewText);
                        seen |= 16;
                        break;
                    case 5:
                        reviewNickname = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, reviewNickname);
                        seen |= 32;
                        break;
                    case 6:
                        reviewEmail = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, reviewEmail);
                        seen |= 64;
                        break;
                    case 7:
                        procedureId = compositeDecoder.decodeIntElement(serialDescriptor, 7);
                        seen |= 128;
                        break;
                    case 8:
                        modelNumber = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, modelNumber);
                        seen |= 256;
                        break;
                    case 9:
                        reviewTitle = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, reviewTitle);
                        seen |= 512;
                        break;
                    // Any index outside -1..9 goes to ErrorReporter.report, and the method returns
                    // null without reaching endStructure.
                    default:
                        ErrorReporter.report(index);
                        return null;
                }
            }
        }
        // endStructure runs only after both paths have finished reading the elements.
        compositeDecoder.endStructure(serialDescriptor);
        return new NetPromoterScoreDto(seen, level, productId, assemblyVersion, callVersion, reviewText, reviewNickname, reviewEmail, procedureId, modelNumber, reviewTitle, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Null-checks both arguments, then brackets the DTO's own field-writing method between
     * beginStructure and endStructure on the same descriptor.
     */
    public final void serialize(Encoder encoder, NetPromoterScoreDto value) {
        encoder.getClass();
        value.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        NetPromoterScoreDto.write$Self$bilt_analytics_release(value, output, serialDescriptor);
        output.endStructure(serialDescriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (NetPromoterScoreDto) value);
    }
}
