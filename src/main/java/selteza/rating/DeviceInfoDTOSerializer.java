/*
 * Converts DeviceInfoDTO to and from a kotlinx.serialization format as six string elements, all
 * non-nullable and all optional. The static block creates the single instance and a six-element
 * descriptor whose element order defines indexes 0 to 5. deserialize reads either sequentially or
 * through a switch on the element index, setting one mask bit per element. It passes the strings
 * and the mask to the model's constructor. serialize lets the model write its own elements inside
 * a structure.
 */
package selteza.rating;

import errors.ErrorReporter;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class DeviceInfoDTOSerializer implements GeneratedSerializer<DeviceInfoDTO> {
    public static final DeviceInfoDTOSerializer serializer;
    private static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final DeviceInfoDTO deserialize(Decoder decoder) {
        String appVersion;
        String os;
        String osVersion;
        String type;
        String id;
        String model;
        // bit n is set when element n was read
        int presentMask;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Sequential decoding delivers all six strings in order, so each is read once and the mask
        // is 63, which is bits 0 to 5.
        if (compositeDecoder.decodeSequentially()) {
            appVersion = compositeDecoder.decodeStringElement(serialDescriptor, 0);
            os = compositeDecoder.decodeStringElement(serialDescriptor, 1);
            osVersion = compositeDecoder.decodeStringElement(serialDescriptor, 2);
            type = compositeDecoder.decodeStringElement(serialDescriptor, 3);
            id = compositeDecoder.decodeStringElement(serialDescriptor, 4);
            model = compositeDecoder.decodeStringElement(serialDescriptor, 5);
            presentMask = 63;
        } else {
            // In the keyed branch every value starts as null, so an element that never arrives
            // reaches the constructor as null with its mask bit clear.
            appVersion = null;
            os = null;
            osVersion = null;
            type = null;
            id = null;
            model = null;
            boolean decoding = true;
            presentMask = 0;
            while (decoding) {
                // -1 means no more elements. Each other case reads one string and sets bit 2 to
                // the power of index. For example, input with only os and model yields 2 | 32 =
                // 34.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        appVersion = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        presentMask |= 1;
                        break;
                    case 1:
                        os = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        presentMask |= 2;
                        break;
                    case 2:
                        osVersion = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                        presentMask |= 4;
                        break;
                    case 3:
                        type = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                        presentMask |= 8;
                        break;
                    case 4:
                        id = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                        presentMask |= 16;
                        break;
                    case 5:
                        model = compositeDecoder.decodeStringElement(serialDescriptor, 5);
                        presentMask |= 32;
                        break;
                    default:
                        // An index outside 0 to 5 matches no element of the descriptor, so it is
                        // reported and null is returned.
                        ErrorReporter.reportUnknownIndex(index);
                        return null;
                }
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The mask goes to the constructor with the six values, so an unread element can be told
        // apart from a read one.
        return new DeviceInfoDTO(presentMask, appVersion, os, osVersion, type, id, model, null);
    }

    @Override
    public final void serialize(Encoder encoder, DeviceInfoDTO value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // The model's own write method emits the elements. It runs strictly between beginStructure
        // and endStructure on the same descriptor.
        DeviceInfoDTO.write$Self$selteza_release(value, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // All six slots hold the same string serializer, in the same order as the descriptor's
        // elements.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    static {
        DeviceInfoDTOSerializer deviceInfoDTOSerializer = new DeviceInfoDTOSerializer();
        serializer = deviceInfoDTOSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.rating.DeviceInfoDTO", deviceInfoDTOSerializer, 6);
        // The optional flag on every element lets input omit any of them, and the call order fixes
        // indexes 0 to 5.
        pluginGeneratedSerialDescriptor.addElement("appVersion", true);
        pluginGeneratedSerialDescriptor.addElement("os", true);
        pluginGeneratedSerialDescriptor.addElement("osVersion", true);
        pluginGeneratedSerialDescriptor.addElement("type", true);
        pluginGeneratedSerialDescriptor.addElement("id", true);
        pluginGeneratedSerialDescriptor.addElement("model", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
