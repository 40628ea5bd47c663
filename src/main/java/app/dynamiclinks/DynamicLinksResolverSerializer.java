/*
 * A kotlinx.serialization serializer for DynamicLinksResolver, a structure with one optional
 * string element named resolver. The static block builds the single INSTANCE and a descriptor
 * under a fixed serial name, so every use shares them. deserialize reads the element either in one
 * sequential pass or by index until the end marker, tracks in a mask whether it was seen, and
 * passes mask and value to the DynamicLinksResolver constructor. serialize delegates the element
 * writes to the class's own write$Self method between the start and end of the structure.
 */
package app.dynamiclinks;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class DynamicLinksResolverSerializer implements GeneratedSerializer {

    public static final DynamicLinksResolverSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        DynamicLinksResolverSerializer serializer = new DynamicLinksResolverSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.remote_config.dynamic_links_migration.DynamicLinksResolverDTO", serializer, 1);
        // The true flag marks resolver as optional, so input may omit it; its index 0 is the one
        // deserialize matches.
        serialDescriptor.addElement("resolver", true);
        descriptor = serialDescriptor;
    }

    public DynamicLinksResolverSerializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One string serializer, for the resolver element at index 0.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final DynamicLinksResolver deserialize(Decoder decoder) {
        decoder.getClass();
        SerialDescriptor descriptor = DynamicLinksResolverSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        boolean decodeSequentially = compositeDecoder.decodeSequentially();
        // Bit mask of the elements that were read.
        int seenMask = 1;
        String resolver;
        // In sequential mode the decoder supplies every element in order, so the mask stays 1 and
        // no index loop runs.
        if (decodeSequentially) {
            resolver = compositeDecoder.decodeStringElement(descriptor, 0);
        } else {
            int reading = 1;
            // Starts with nothing seen; if the input omits resolver, the mask stays 0 and resolver
            // stays null for the constructor.
            seenMask = 0;
            resolver = null;
            while (reading != 0) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    // -1 is the decoder's end-of-structure marker and stops the loop.
                    case -1: {
                        reading = 0;
                        break;
                    }
                    case 0: {
                        resolver = compositeDecoder.decodeStringElement(descriptor, 0);
                        seenMask = 1;
                        break;
                    }
                    // Any index other than -1 or 0 goes to UnknownFieldException and the method returns
                    // null, so endStructure is not reached.
                    default: {
                        UnknownFieldException.reportUnknownElement(index);
                        return null;
                    }
                }
            }
        }

        compositeDecoder.endStructure(descriptor);
        return new DynamicLinksResolver(seenMask, resolver, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DynamicLinksResolverSerializer.descriptor;
    }

    public final void serialize(Encoder encoder, DynamicLinksResolver value) {
        // Both getClass calls throw NullPointerException for a null encoder or value before
        // anything is written.
        encoder.getClass();
        value.getClass();
        SerialDescriptor descriptor = DynamicLinksResolverSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        DynamicLinksResolver.write$Self$selteza_release(value, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.super.typeParametersSerializers();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (DynamicLinksResolver) value);
    }
}
