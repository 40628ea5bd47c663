/*
 * Encodes and decodes a record of an int procedure_id and a nullable list, tools, through
 * kotlinx.serialization. The static block builds the shared instance and a two-element descriptor
 * with both elements optional. deserialize reads in fixed order or loops over the indexes the
 * decoder reports until -1, setting one bit of seen per element read. serialize wraps
 * ToolsList.write$Self$common_release between beginStructure and endStructure, and an Object
 * overload casts and delegates to it.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ToolsListSerializer implements GeneratedSerializer {
    public static final ToolsListSerializer serializer;
    private static final SerialDescriptor descriptor;

    static {
        // The instance is created first because the descriptor constructor needs it.
        ToolsListSerializer instance = new ToolsListSerializer();
        serializer = instance;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.app.client_api.common.entity.file.unzipped.ToolsList", instance, 2);
        pluginDescriptor.addElement("procedure_id", true);
        pluginDescriptor.addElement("tools", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] typeSerializers = ToolsList.typeSerializers;
        // The list serializer from ToolsList.typeSerializers is wrapped by getNullable so index 1
        // accepts null. The array order matches descriptor indexes 0 and 1.
        KSerializer nullable = BuiltinSerializersKt.getNullable(typeSerializers[1]);
        return new KSerializer[]{IntSerializer.INSTANCE, nullable};
    }

    @Override
    public final ToolsList deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        KSerializer[] typeSerializers = ToolsList.typeSerializers;
        Object tools = null;
        int seen = 0;
        // Absent elements keep these defaults. For example, input with only procedure_id gives
        // seen 1 and leaves tools null.
        int procedureId = 0;
        if (compositeDecoder.decodeSequentially()) {
            // Elements come in declaration order, so they are read directly.
            procedureId = compositeDecoder.decodeIntElement(serialDescriptor, 0);
            // The previous value is null because nothing has been read yet on this path. An
            // encoded null yields null.
            tools = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, (DeserializationStrategy) typeSerializers[1], null);
            seen = 3;
        } else {
            boolean decoding = true;
            while (decoding) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                // -1 is the decoder's end-of-structure signal.
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    procedureId = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    // The tools value already read is passed in, so a repeated element can build
                    // on it.
                    tools = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, (DeserializationStrategy) typeSerializers[1], tools);
                    seen |= 2;
                } else {
                    // Indexes other than 0, 1 and -1 go to ErrorReporter.reportUnknownIndex. If
                    // that call returns, the method returns null without endStructure.
                    ErrorReporter.reportUnknownIndex(index);
                    return null;
                }
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // seen carries bit 1 for procedure_id and bit 2 for tools. The List cast is raw.
        return new ToolsList(seen, procedureId, (List) tools, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, ToolsList toolsList) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        ToolsList.write$Self$common_release(toolsList, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Bridge for untyped callers. A value of another type fails the cast with
        // ClassCastException.
        serialize(encoder, (ToolsList) value);
    }
}
