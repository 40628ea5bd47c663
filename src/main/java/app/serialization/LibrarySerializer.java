/*
 * Encodes and decodes a record holding one optional list element, procedures, through
 * kotlinx.serialization. The static block builds the shared instance and a one-element descriptor.
 * deserialize reads the list either directly or by index until the end signal, and it records in a
 * bitmask whether the list was read. serialize wraps Library.write$Self$common_release between
 * beginStructure and endStructure. The list serializer comes from Library.typeSerializers in both
 * childSerializers and deserialize, so both sides use the same one.
 */
package app.serialization;

import java.util.List;

import errors.ErrorReporter;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class LibrarySerializer implements GeneratedSerializer {
    public static final LibrarySerializer serializer;
    private static final SerialDescriptor descriptor;

    static {
        LibrarySerializer instance = new LibrarySerializer();
        serializer = instance;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.app.client_api.common.entity.file.unzipped.Library", instance, 1);
        // true marks procedures as optional in the descriptor.
        pluginDescriptor.addElement("procedures", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Index 0 uses the same list serializer that deserialize reads with.
        return new KSerializer[]{Library.typeSerializers[0]};
    }

    @Override
    public final Library deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        KSerializer[] typeSerializers = Library.typeSerializers;
        // This stays null when the input has no procedures element, and seen then stays 0.
        Object procedures = null;
        int seen = 0;
        if (compositeDecoder.decodeSequentially()) {
            // Elements come in declaration order, so they are read directly.
            procedures = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy) typeSerializers[0], null);
            seen = 1;
        } else {
            boolean decoding = true;
            while (decoding) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    // The list already read is passed as the previous value, so the decoder can
                    // build on it if procedures appears more than once.
                    procedures = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy) typeSerializers[0], procedures);
                    seen |= 1;
                } else {
                    // Indexes other than 0 and -1 go to ErrorReporter.reportUnknownIndex. If that
                    // call returns, the method returns null and skips endStructure.
                    ErrorReporter.reportUnknownIndex(index);
                    return null;
                }
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // This is a raw cast of whatever typeSerializers[0] produced. seen is 1 when procedures
        // was read and 0 when it was not.
        return new Library(seen, (List) procedures, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, Library library) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        Library.write$Self$common_release(library, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Bridge for untyped callers. A value of another type fails the cast with
        // ClassCastException.
        serialize(encoder, (Library) value);
    }
}
