/*
 * Encodes and decodes a record of an int id and a string procedure_name through
 * kotlinx.serialization. The static block builds one shared instance and descriptor. deserialize
 * reads the elements either in fixed order or by index until the decoder signals the end, and it
 * notes each element read in a bitmask. serialize brackets
 * LibraryProcedure.write$Self$common_release between beginStructure and endStructure.
 */
package app.serialization;

import errors.ErrorReporter;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class LibraryProcedureSerializer implements GeneratedSerializer {
    public static final LibraryProcedureSerializer serializer;
    private static final SerialDescriptor descriptor;

    static {
        // The instance is created before the descriptor because the descriptor constructor takes
        // it. The count 2 matches the two addElement calls below.
        LibraryProcedureSerializer instance = new LibraryProcedureSerializer();
        serializer = instance;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.app.client_api.common.entity.file.unzipped.LibraryProcedure", instance, 2);
        // The false flag marks the element as not optional in the descriptor, and the same holds
        // for procedure_name.
        pluginDescriptor.addElement("id", false);
        pluginDescriptor.addElement("procedure_name", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order follows the descriptor indexes: index 0, id, uses IntSerializer, and index 1,
        // procedure_name, uses StringSerializer.
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final LibraryProcedure deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String procedureName = null;
        int id = 0;
        // Bit 1 marks id and bit 2 marks procedure_name. For example, input holding only
        // procedure_name leaves seen at 2 and id at 0.
        int seen = 0;
        if (compositeDecoder.decodeSequentially()) {
            // Elements come in declaration order, so they are read directly.
            id = compositeDecoder.decodeIntElement(serialDescriptor, 0);
            procedureName = compositeDecoder.decodeStringElement(serialDescriptor, 1);
            // 3 is 1 | 2, since both elements are read.
            seen = 3;
        } else {
            boolean decoding = true;
            while (decoding) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                // -1 is the decoder's end-of-structure signal.
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    id = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    procedureName = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                } else {
                    // Any other index goes to ErrorReporter.reportUnknownIndex. If that call
                    // returns, the method returns null and endStructure is never reached.
                    ErrorReporter.reportUnknownIndex(index);
                    return null;
                }
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new LibraryProcedure(seen, id, procedureName, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, LibraryProcedure libraryProcedure) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        LibraryProcedure.write$Self$common_release(libraryProcedure, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Bridge for untyped callers. A value of another type fails the cast with
        // ClassCastException.
        serialize(encoder, (LibraryProcedure) value);
    }
}
