/*
 * Converts AccessoryStep to and from any kotlinx.serialization format as a two-element structure:
 * an int stepId at index 0 and a list of accessories at index 1. The static block builds the one
 * shared instance and the descriptor that both deserialize and serialize open and close their
 * structure on. The order in which elements are added there fixes the indexes that deserialize
 * branches on.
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

public final class AccessoryStepSerializer implements GeneratedSerializer<AccessoryStep> {
    /**
     * The single shared instance is created before the descriptor, because the descriptor's
     * constructor takes it as an argument.
     */
    public static final AccessoryStepSerializer serializer;
    private static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final AccessoryStep deserialize(Decoder decoder) {
        List accessories;
        int stepId;
        // bit n is set when element n was read
        int presentMask;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Slot 1 of the model's own array supplies the list serializer. Slot 0 is not used here
        // because stepId is read as a plain int.
        KSerializer[] serializers = AccessoryStep.childSerializers;
        // In sequential mode the format promises both elements in index order, so each is read
        // exactly once and the mask is set straight to 3 (bits 0 and 1).
        if (compositeDecoder.decodeSequentially()) {
            stepId = compositeDecoder.decodeIntElement(serialDescriptor, 0);
            accessories = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, serializers[1], null);
            presentMask = 3;
        } else {
            stepId = 0;
            presentMask = 0;
            boolean decoding = true;
            accessories = null;
            while (decoding) {
                // Otherwise elements may come in any order, repeat or be missing, and -1 ends the
                // loop. For input holding only accessories, the mask ends as 2 and stepId keeps
                // its 0.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index == 1) {
                            // Passing the list already read as the old value lets the decoder
                            // merge with it or replace it when the key repeats.
                            accessories = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, serializers[1], accessories);
                            presentMask |= 2;
                        } else {
                            // The descriptor declares only indexes 0 and 1, so any other index is
                            // passed to the reporter and no AccessoryStep is built.
                            ErrorReporter.reportUnknownIndex(index);
                            return null;
                        }
                    } else {
                        stepId = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                        presentMask |= 1;
                    }
                } else {
                    decoding = false;
                }
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Unread elements reach the constructor as 0 or null. The mask lets it tell those apart
        // from elements that were read.
        return new AccessoryStep(presentMask, stepId, accessories, (SerializationConstructorMarker) null);
    }

    @Override
    public final void serialize(Encoder encoder, AccessoryStep value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        AccessoryStep.write$Self$mobile_release(value, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Serializers are returned one per element in index order: the int serializer for stepId,
        // then the model's list serializer.
        return new KSerializer[]{IntSerializer.INSTANCE, AccessoryStep.childSerializers[1]};
    }

    static {
        AccessoryStepSerializer accessoryStepSerializer = new AccessoryStepSerializer();
        serializer = accessoryStepSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.app.client_api.mobile.model.accessory.AccessoryStep", accessoryStepSerializer, 2);
        // The second argument marks the element as optional, so input may omit stepId or
        // accessories.
        pluginGeneratedSerialDescriptor.addElement("stepId", true);
        pluginGeneratedSerialDescriptor.addElement("accessories", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
