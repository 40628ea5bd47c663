/*
 * Encodes and decodes a tool record of five elements: a string name, a nullable image_file_name,
 * booleans included and optional, and a sizes list whose serializer comes from
 * UnzippedTool.typeSerializers. The static block builds the shared instance and descriptor.
 * deserialize reads in fixed order or dispatches on each index the decoder reports until -1,
 * setting one bit of seen per element read. serialize wraps UnzippedTool.write$Self$common_release
 * between beginStructure and endStructure, and an Object overload casts and delegates to it.
 */
package app.serialization;

import java.util.List;

import errors.ErrorReporter;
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class UnzippedToolSerializer implements GeneratedSerializer {
    public static final UnzippedToolSerializer serializer;
    private static final SerialDescriptor descriptor;

    static {
        // The instance is created first because the descriptor constructor takes it.
        UnzippedToolSerializer instance = new UnzippedToolSerializer();
        serializer = instance;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.app.client_api.common.entity.file.unzipped.UnzippedTool", instance, 5);
        pluginDescriptor.addElement("name", true);
        // image_file_name is the only element flagged false, so it is not optional. The other four
        // are optional.
        pluginDescriptor.addElement("image_file_name", false);
        pluginDescriptor.addElement("included", true);
        pluginDescriptor.addElement("optional", true);
        pluginDescriptor.addElement("sizes", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] typeSerializers = UnzippedTool.typeSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer nullable = BuiltinSerializersKt.getNullable(stringSerializer);
        // The array follows descriptor indexes 0 to 4: name, image_file_name, included, optional
        // and sizes. One BooleanSerializer serves both index 2 and index 3.
        KSerializer kSerializer = typeSerializers[4];
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, nullable, booleanSerializer, booleanSerializer, kSerializer};
    }

    @Override
    public final UnzippedTool deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        KSerializer[] typeSerializers = UnzippedTool.typeSerializers;
        String imageFileName = null;
        String name = null;
        List sizes = null;
        boolean included = false;
        boolean optional = false;
        // Bit 1 is name, bit 2 image_file_name, bit 4 included, bit 8 optional and bit 16 sizes.
        // For example, input with only image_file_name and sizes gives 2 | 16 = 18, leaves name
        // null, and leaves both booleans false.
        int seen = 0;
        if (compositeDecoder.decodeSequentially()) {
            // Elements come in declaration order, so they are read directly.
            name = compositeDecoder.decodeStringElement(serialDescriptor, 0);
            // An encoded null decodes to a null imageFileName.
            imageFileName = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, null);
            included = compositeDecoder.decodeBooleanElement(serialDescriptor, 2);
            optional = compositeDecoder.decodeBooleanElement(serialDescriptor, 3);
            // This is a raw cast of what typeSerializers[4] returns. The previous value is null
            // since nothing has been read on this path.
            sizes = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 4, (DeserializationStrategy) typeSerializers[4], null);
            // 31 is 1 | 2 | 4 | 8 | 16, since all five elements are read.
            seen = 31;
        } else {
            boolean decoding = true;
            while (decoding) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                // -1 is the decoder's end-of-structure signal.
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    name = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    // The imageFileName already read is passed, so a repeated element can build on
                    // it.
                    imageFileName = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, imageFileName);
                    seen |= 2;
                } else if (index == 2) {
                    included = compositeDecoder.decodeBooleanElement(serialDescriptor, 2);
                    seen |= 4;
                } else if (index == 3) {
                    optional = compositeDecoder.decodeBooleanElement(serialDescriptor, 3);
                    seen |= 8;
                } else if (index == 4) {
                    // The sizes list already read is passed as the previous value, so a repeated
                    // sizes element can build on it.
                    sizes = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 4, (DeserializationStrategy) typeSerializers[4], sizes);
                    seen |= 16;
                } else {
                    // Indexes outside 0 to 4 other than -1 go to ErrorReporter.reportUnknownIndex.
                    // If that call returns, null is returned and endStructure is skipped.
                    ErrorReporter.reportUnknownIndex(index);
                    return null;
                }
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The constructor gets the bitmask with all five values, and absent ones keep their
        // defaults of null or false.
        return new UnzippedTool(seen, name, imageFileName, included, optional, sizes, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, UnzippedTool unzippedTool) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        UnzippedTool.write$Self$common_release(unzippedTool, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Bridge for untyped callers. A value of another type fails the cast with
        // ClassCastException.
        serialize(encoder, (UnzippedTool) value);
    }
}
