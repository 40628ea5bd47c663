/*
 * Encodes and decodes a parts record of four elements, all marked optional: a nullable
 * purchase_desc, a string purchase_num, an int quantity and a nullable image_file_name. The static
 * block builds the shared instance and descriptor. deserialize either takes the fixed-order path
 * or loops on decoder-reported indexes through nested index checks, recording each element read as
 * one bit of seen. serialize wraps UnzippedPart.write$Self$common_release in beginStructure and
 * endStructure, and an Object overload casts and delegates to it.
 */
package app.serialization;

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

public final class UnzippedPartSerializer implements GeneratedSerializer {
    public static final UnzippedPartSerializer serializer;
    private static final SerialDescriptor descriptor;

    static {
        // The instance comes first because the four-element descriptor is constructed with it.
        UnzippedPartSerializer instance = new UnzippedPartSerializer();
        serializer = instance;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.app.client_api.common.entity.file.unzipped.UnzippedPart", instance, 4);
        pluginDescriptor.addElement("purchase_desc", true);
        pluginDescriptor.addElement("purchase_num", true);
        pluginDescriptor.addElement("quantity", true);
        pluginDescriptor.addElement("image_file_name", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Two nullable wrappers of StringSerializer are built, one for index 0 and one for index
        // 3. Index 1 takes the plain StringSerializer and index 2 takes IntSerializer, following
        // descriptor order.
        KSerializer nullable = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer nullable2 = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer kSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{nullable, kSerializer, IntSerializer.INSTANCE, nullable2};
    }

    @Override
    public final UnzippedPart deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String purchaseDesc = null;
        String purchaseNum = null;
        String imageFileName = null;
        // Bit 1 is purchase_desc, bit 2 purchase_num, bit 4 quantity and bit 8 image_file_name.
        // For example, input with only purchase_num and quantity yields 2 | 4 = 6, and both
        // nullable strings stay null.
        int seen = 0;
        int quantity = 0;
        if (compositeDecoder.decodeSequentially()) {
            // Elements come in declaration order, so they are read directly.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The previous value is null here, and an encoded null decodes to null for this
            // nullable element.
            purchaseDesc = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, null);
            purchaseNum = compositeDecoder.decodeStringElement(serialDescriptor, 1);
            quantity = compositeDecoder.decodeIntElement(serialDescriptor, 2);
            imageFileName = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, null);
            // 15 is 1 | 2 | 4 | 8, since all four elements are read.
            seen = 15;
        } else {
            boolean decoding = true;
            // The loop leaves through the break once the -1 end signal clears decoding, or through
            // the null return for an unknown index.
            while (true) {
                if (!decoding) {
                    break;
                }
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    decoding = false;
                } else if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                // Reached for any index above 3 or any negative value other than
                                // -1. If reportUnknownIndex returns, null is returned and
                                // endStructure is skipped.
                                ErrorReporter.reportUnknownIndex(index);
                                return null;
                            }
                            // The earlier imageFileName is passed, so a repeated element can build
                            // on it.
                            imageFileName = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, imageFileName);
                            seen |= 8;
                        } else {
                            quantity = compositeDecoder.decodeIntElement(serialDescriptor, 2);
                            seen |= 4;
                        }
                    } else {
                        purchaseNum = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                    }
                } else {
                    // The earlier purchaseDesc is passed as the previous value for a repeated
                    // element.
                    purchaseDesc = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, purchaseDesc);
                    seen |= 1;
                }
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The constructor receives the bitmask together with all four values, and absent ones keep
        // their defaults of null or 0.
        return new UnzippedPart(seen, purchaseDesc, purchaseNum, quantity, imageFileName, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, UnzippedPart unzippedPart) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        UnzippedPart.write$Self$common_release(unzippedPart, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Bridge for untyped callers. A value of another type fails the cast with
        // ClassCastException.
        serialize(encoder, (UnzippedPart) value);
    }
}
