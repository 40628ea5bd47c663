/*
 * Converts IxveNo to and from a kotlinx.serialization format, using the descriptor that the static
 * block builds once. Both element serializers come from the model's own childSerializers array, so
 * deserialize and childSerializers agree with the model on how each list is read. deserialize
 * reads the two lists either in one sequential pass or by index in a loop. serialize hands the
 * writing of elements to the model between beginStructure and endStructure.
 */
package app.accessory2;

import java.util.List;

import errors.ErrorReporter;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Reads and writes IxveNo as two list elements: index 0 is accessories and index 1 is
 * procedures. Only procedures is optional.
 */
public final class IxveNoSerializer implements GeneratedSerializer<IxveNo> {
    public static final IxveNoSerializer serializer;
    private static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final IxveNo deserialize(Decoder decoder) {
        List accessories;
        List procedures;
        // bit n is set when element n was read
        int presentMask;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = IxveNo.childSerializers;
        // When the format decodes sequentially, both lists arrive in index order with no gaps, so
        // the mask is set to 3 without any per-element bookkeeping.
        if (compositeDecoder.decodeSequentially()) {
            accessories = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, serializers[0], null);
            procedures = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, serializers[1], null);
            presentMask = 3;
        } else {
            procedures = null;
            accessories = null;
            presentMask = 0;
            boolean decoding = true;
            while (decoding) {
                // In the keyed path, -1 means the structure has no more elements. If the input
                // carries only procedures, the mask ends as 2 and accessories stays null.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index == 1) {
                            // The earlier value is passed so that a repeated procedures key can be
                            // merged with the list already decoded or can replace it.
                            procedures = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, serializers[1], procedures);
                            presentMask |= 2;
                        } else {
                            // An index beyond 1 has no element in this descriptor, so it goes to
                            // the reporter and null is returned in place of an object.
                            ErrorReporter.reportUnknownIndex(index);
                            return null;
                        }
                    } else {
                        accessories = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, serializers[0], accessories);
                        presentMask |= 1;
                    }
                } else {
                    decoding = false;
                }
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The mask goes to the constructor with the decoded lists, so an unread list can be told
        // apart from one that was read.
        return new IxveNo(presentMask, accessories, procedures, null);
    }

    @Override
    public final void serialize(Encoder encoder, IxveNo value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        IxveNo.write$Self$mobile_release(value, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = IxveNo.childSerializers;
        // A new two-slot array is built each call, holding the model's element serializers in
        // index order.
        return new KSerializer[]{serializers[0], serializers[1]};
    }

    static {
        IxveNoSerializer ixveNoSerializer = new IxveNoSerializer();
        serializer = ixveNoSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.app.client_api.mobile.model.accessory.IxveNo", ixveNoSerializer, 2);
        // Adding accessories first ties it to index 0. The false flag makes it the one element of
        // this descriptor that is not optional.
        pluginGeneratedSerialDescriptor.addElement("accessories", false);
        pluginGeneratedSerialDescriptor.addElement("procedures", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
