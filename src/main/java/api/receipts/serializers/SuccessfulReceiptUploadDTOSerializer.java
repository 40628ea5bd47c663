/*
 * Converts an upload result with two optional strings, id then fileName, to and from
 * kotlinx.serialization formats through one shared instance. Decoding reads both in order when the
 * decoder is sequential. Otherwise it loops over the indices the decoder yields, storing each
 * value and setting its mask bit. The values and the mask then build the DTO, where a clear bit
 * marks an element that was absent. Encoding brackets the DTO's own writer with beginStructure and
 * endStructure on the same descriptor.
 */
package api.receipts.serializers;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import errors.ErrorReporter;

/**
 * Maps SuccessfulReceiptUploadDTO to and from two optional string elements, id and fileName. Their
 * indices 0 and 1 must stay in step with childSerializers and the DTO's writer.
 */
public final class SuccessfulReceiptUploadDTOSerializer implements GeneratedSerializer {
    public static final SuccessfulReceiptUploadDTOSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SuccessfulReceiptUploadDTOSerializer successfulReceiptUploadDTOSerializer = new SuccessfulReceiptUploadDTOSerializer();
        INSTANCE = successfulReceiptUploadDTOSerializer;
        // The count 2 matches the two addElement calls. Both elements are optional, so either may
        // be missing from input.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.my_stuff.models.receipts.SuccessfulReceiptUploadDTO", successfulReceiptUploadDTOSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("id", true);
        pluginGeneratedSerialDescriptor.addElement("fileName", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }


    @Override  // z50.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The same serializer serves both slots, in index order 0 then 1.
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override  // v50.DeserializationStrategy
    public final SuccessfulReceiptUploadDTO deserialize(Decoder decoder) {
        String id;
        String fileName;
        SerialDescriptor descriptor = SuccessfulReceiptUploadDTOSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        int mask;
        if(compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeStringElement(descriptor, 0);
            fileName = compositeDecoder.decodeStringElement(descriptor, 1);
            // Both elements were read, so bits 0 and 1 are set: 1 | 2 = 3.
            mask = 3;
        }
        else {
            boolean reading = true;
            mask = 0;
            id = null;
            fileName = null;
            while(reading) {
                // Yields 0, 1, or -1 for the end of the structure; any other value falls to
                // default.
                int index = compositeDecoder.decodeElementIndex(descriptor);
                switch(index) {
                    case 0: {
                        id = compositeDecoder.decodeStringElement(descriptor, 0);
                        // Example: input with only id gives mask 1, with only fileName mask 2, and
                        // with both mask 3.
                        mask |= 1;
                        continue;
                    }
                    case 1: {
                        fileName = compositeDecoder.decodeStringElement(descriptor, 1);
                        mask |= 2;
                        continue;
                    }
                    case -1: {
                        reading = false;
                        continue;
                    }
                    default: {
                        ErrorReporter.reportUnknownIndex(index);
                        // Reports the index and returns null; endStructure is not reached.
                        return null;
                    }
                }
            }
        }
        // Runs on both paths once decoding has consumed every element.
        compositeDecoder.endStructure(descriptor);
        // Fields never seen remain null, and their mask bits stay clear.
        return new SuccessfulReceiptUploadDTO(mask, id, fileName, null);
    }

    @Override  // v50.KSerializer
    public final SerialDescriptor getDescriptor() {
        return SuccessfulReceiptUploadDTOSerializer.descriptor;
    }

    public final void serialize(Encoder encoder, SuccessfulReceiptUploadDTO value) {
        SerialDescriptor descriptor = SuccessfulReceiptUploadDTOSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // The DTO emits its own elements between the opening and closing of this structure.
        SuccessfulReceiptUploadDTO.write$Self$selteza_release(value, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    @Override  // z50.GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.super.typeParametersSerializers();
    }

    @Override  // v50.SerializationStrategy
    public void serialize(Encoder encoder, Object value) {
        // Bridge for callers holding an untyped value; anything that is not a
        // SuccessfulReceiptUploadDTO fails the cast.
        serialize(encoder, (SuccessfulReceiptUploadDTO) value);
    }
}
