/*
 * Converts MobileAccessoryProcedure to and from a kotlinx.serialization format as two elements: an
 * int procedureId at index 0 and a list of steps at index 1. The static block creates the shared
 * instance and then the descriptor that both directions rely on. deserialize fills a presence mask
 * as it reads and passes that mask to the model's constructor. serialize delegates the writing of
 * elements to the model inside a begin/end structure pair.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

public final class MobileAccessoryProcedureSerializer implements GeneratedSerializer<MobileAccessoryProcedure> {
    /**
     * The shared instance is assigned before the descriptor exists, and it is passed into the
     * descriptor's constructor.
     */
    public static final MobileAccessoryProcedureSerializer serializer;
    private static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final MobileAccessoryProcedure deserialize(Decoder decoder) {
        List steps;
        int procedureId;
        // bit n is set when element n was read
        int presentMask;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Only slot 1 of the model's array is used, for the steps list. procedureId goes through
        // decodeIntElement.
        KSerializer[] serializers = MobileAccessoryProcedure.childSerializers;
        // Sequential decoding guarantees both elements in order, so both are read directly and the
        // mask becomes 3.
        if (compositeDecoder.decodeSequentially()) {
            procedureId = compositeDecoder.decodeIntElement(serialDescriptor, 0);
            steps = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, serializers[1], null);
            presentMask = 3;
        } else {
            procedureId = 0;
            presentMask = 0;
            boolean decoding = true;
            steps = null;
            while (decoding) {
                // Keyed decoding loops until -1. If only procedureId arrives, the mask is 1 and
                // steps remains null.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index == 1) {
                            // Handing over the steps list read so far lets the decoder merge it
                            // with a repeated key or replace it.
                            steps = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, serializers[1], steps);
                            presentMask |= 2;
                        } else {
                            // Indexes other than 0 and 1 do not exist in the descriptor, so the
                            // index is reported and deserialize returns null.
                            ErrorReporter.reportUnknownIndex(index);
                            return null;
                        }
                    } else {
                        procedureId = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                        presentMask |= 1;
                    }
                } else {
                    decoding = false;
                }
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // procedureId stays 0 and steps stays null when they were not read. The mask records which
        // of the two actually came from input.
        return new MobileAccessoryProcedure(presentMask, procedureId, steps, (SerializationConstructorMarker) null);
    }

    @Override
    public final void serialize(Encoder encoder, MobileAccessoryProcedure value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        MobileAccessoryProcedure.write$Self$mobile_release(value, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order here must match the descriptor: int first, then the model's list serializer.
        return new KSerializer[]{IntSerializer.INSTANCE, MobileAccessoryProcedure.childSerializers[1]};
    }

    static {
        MobileAccessoryProcedureSerializer mobileAccessoryProcedureSerializer = new MobileAccessoryProcedureSerializer();
        serializer = mobileAccessoryProcedureSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.app.client_api.mobile.model.accessory.MobileAccessoryProcedure", mobileAccessoryProcedureSerializer, 2);
        // Both elements are added with the optional flag, so input may leave out either
        // procedureId or steps.
        pluginGeneratedSerialDescriptor.addElement("procedureId", true);
        pluginGeneratedSerialDescriptor.addElement("steps", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
