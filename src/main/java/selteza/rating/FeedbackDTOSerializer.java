/*
 * Converts FeedbackDTO to and from a kotlinx.serialization format as six elements: four strings, a
 * required nested DeviceInfoDTO and an optional, nullable nested ProductInfoDTO. The two nested
 * objects are read and written through the shared instances of DeviceInfoDTOSerializer and
 * ProductInfoDTOSerializer, so their formats are defined in those files. The static block builds
 * this class's instance and descriptor. deserialize collects a presence mask for the constructor,
 * and serialize defers to the model's writer.
 */
package selteza.rating;

import errors.ErrorReporter;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

public final class FeedbackDTOSerializer implements GeneratedSerializer<FeedbackDTO> {
    public static final FeedbackDTOSerializer serializer;
    private static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final FeedbackDTO deserialize(Decoder decoder) {
        // bit n is set when element n was read
        int presentMask;
        ProductInfoDTO productInfoDTO;
        DeviceInfoDTO deviceInfoDTO;
        // This local is nulled at declaration. The rest are nulled only in the keyed branch, the
        // only one that can leave them unset.
        String fullName = null;
        String email;
        String reviewText;
        String origin;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // In sequential mode all six elements come in order, and the mask is set to 63 (bits 0 to
        // 5).
        if (compositeDecoder.decodeSequentially()) {
            fullName = compositeDecoder.decodeStringElement(serialDescriptor, 0);
            email = compositeDecoder.decodeStringElement(serialDescriptor, 1);
            reviewText = compositeDecoder.decodeStringElement(serialDescriptor, 2);
            origin = compositeDecoder.decodeStringElement(serialDescriptor, 3);
            // The nested device info is decoded by DeviceInfoDTOSerializer, which opens its own
            // structure inside this one.
            deviceInfoDTO = (DeviceInfoDTO) compositeDecoder.decodeSerializableElement(serialDescriptor, 4, DeviceInfoDTOSerializer.serializer, null);
            // productInfo goes through the nullable path, so an explicit null in the input yields
            // a null ProductInfoDTO.
            productInfoDTO = (ProductInfoDTO) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, ProductInfoDTOSerializer.serializer, null);
            presentMask = 63;
        } else {
            boolean decoding = true;
            presentMask = 0;
            email = null;
            reviewText = null;
            origin = null;
            deviceInfoDTO = null;
            productInfoDTO = null;
            while (decoding) {
                // Keyed decoding runs until -1, one mask bit per element. For example, reviewText
                // plus deviceInfo gives 4 | 16 = 20.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        fullName = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        presentMask |= 1;
                        break;
                    case 1:
                        email = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        presentMask |= 2;
                        break;
                    case 2:
                        reviewText = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                        presentMask |= 4;
                        break;
                    case 3:
                        origin = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                        presentMask |= 8;
                        break;
                    case 4:
                        // The earlier nested object is passed as the old value so that a repeated
                        // deviceInfo key can be merged with it or replace it.
                        deviceInfoDTO = (DeviceInfoDTO) compositeDecoder.decodeSerializableElement(serialDescriptor, 4, DeviceInfoDTOSerializer.serializer, deviceInfoDTO);
                        presentMask |= 16;
                        break;
                    case 5:
                        productInfoDTO = (ProductInfoDTO) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, ProductInfoDTOSerializer.serializer, productInfoDTO);
                        presentMask |= 32;
                        break;
                    default:
                        // Only indexes 0 to 5 are declared, so any other index is reported and no
                        // FeedbackDTO is built.
                        ErrorReporter.reportUnknownIndex(index);
                        return null;
                }
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Values never read stay null here. The mask tells the constructor which ones were
        // actually present in the input.
        return new FeedbackDTO(presentMask, fullName, email, reviewText, origin, deviceInfoDTO, productInfoDTO, (SerializationConstructorMarker) null);
    }

    @Override
    public final void serialize(Encoder encoder, FeedbackDTO value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        FeedbackDTO.write$Self$selteza_release(value, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Slot 4 is the device serializer as it stands, while slot 5 wraps the product serializer
        // as nullable. This matches the two decode calls above.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, DeviceInfoDTOSerializer.serializer, BuiltinSerializersKt.getNullable(ProductInfoDTOSerializer.serializer)};
    }

    static {
        FeedbackDTOSerializer feedbackDTOSerializer = new FeedbackDTOSerializer();
        serializer = feedbackDTOSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.rating.FeedbackDTO", feedbackDTOSerializer, 6);
        pluginGeneratedSerialDescriptor.addElement("fullName", true);
        pluginGeneratedSerialDescriptor.addElement("email", true);
        pluginGeneratedSerialDescriptor.addElement("reviewText", true);
        pluginGeneratedSerialDescriptor.addElement("origin", true);
        // deviceInfo is the one element added with the optional flag set to false, so this
        // descriptor requires it. The other five may be omitted.
        pluginGeneratedSerialDescriptor.addElement("deviceInfo", false);
        pluginGeneratedSerialDescriptor.addElement("productInfo", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
