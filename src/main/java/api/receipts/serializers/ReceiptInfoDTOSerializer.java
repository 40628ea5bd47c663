/*
 * Converts a receipt record with four string elements to and from a kotlinx.serialization encoder
 * or decoder, through one shared instance whose descriptor is built once in the static
 * initializer. Decoding opens a structure on that descriptor and then takes one of two paths. When
 * the decoder reports sequential mode, it reads all four elements in index order. Otherwise it
 * loops over the element indices the decoder yields, keeping each value and a presence bitmask,
 * and both then go to the DTO constructor. Encoding opens the same structure and lets the DTO
 * write its own elements.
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
 * Maps ReceiptInfoDTO to and from four string elements. The element order here must match
 * childSerializers, deserialize and the DTO's writer.
 */
public final class ReceiptInfoDTOSerializer implements GeneratedSerializer {
    public static final ReceiptInfoDTOSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ReceiptInfoDTOSerializer receiptInfoDTOSerializer = new ReceiptInfoDTOSerializer();
        INSTANCE = receiptInfoDTOSerializer;
        // The element count of 4 must equal the number of addElement calls below. Passing true to
        // each marks the element optional, so input may omit it.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.my_stuff.models.receipts.ReceiptInfoDTO", receiptInfoDTOSerializer, 4);
        pluginGeneratedSerialDescriptor.addElement("id", true);
        pluginGeneratedSerialDescriptor.addElement("fileName", true);
        pluginGeneratedSerialDescriptor.addElement("downloadUrl", true);
        pluginGeneratedSerialDescriptor.addElement("uploaded", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }


    @Override  // z50.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // One StringSerializer serves all four slots, listed in element-index order.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override  // v50.DeserializationStrategy
    public final ReceiptInfoDTO deserialize(Decoder decoder) {
        String id;
        String fileName;
        String downloadUrl;
        int mask;
        SerialDescriptor descriptor = ReceiptInfoDTOSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        String uploaded = null;
        // In sequential mode the decoder yields every element in index order, so all four are read
        // without lookup and the mask is 15, with every bit set.
        if(compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeStringElement(descriptor, 0);
            fileName = compositeDecoder.decodeStringElement(descriptor, 1);
            downloadUrl = compositeDecoder.decodeStringElement(descriptor, 2);
            uploaded = compositeDecoder.decodeStringElement(descriptor, 3);
            mask = 15;
        }
        else {
            id = null;
            fileName = null;
            downloadUrl = null;
            mask = 0;
            boolean reading = true;
            while(reading) {
                // Returns the index of the next element present in the input, in any order, or -1
                // once the structure is finished.
                int index = compositeDecoder.decodeElementIndex(descriptor);
                switch(index) {
                    case 0: {
                        id = compositeDecoder.decodeStringElement(descriptor, 0);
                        // Bit n of the mask records that element n was read. For example, with
                        // only id and uploaded present the mask is 1 | 8 = 9.
                        mask |= 1;
                        continue;
                    }
                    case 1: {
                        fileName = compositeDecoder.decodeStringElement(descriptor, 1);
                        mask |= 2;
                        continue;
                    }
                    case 2: {
                        downloadUrl = compositeDecoder.decodeStringElement(descriptor, 2);
                        mask |= 4;
                        continue;
                    }
                    case 3: {
                        uploaded = compositeDecoder.decodeStringElement(descriptor, 3);
                        mask |= 8;
                        continue;
                    }
                    case -1: {
                        reading = false;
                        continue;
                    }
                    default: {
                        // An index outside 0 to 3 is reported, and deserialize returns null at
                        // once without reaching endStructure.
                        ErrorReporter.reportUnknownIndex(index);
                        return null;
                    }
                }
            }
        }
        // Closed only after every element has been read, on both paths.
        compositeDecoder.endStructure(descriptor);
        // Elements never seen keep null, and their cleared mask bits let the constructor tell them
        // apart from values that were read; with only fileName present the mask is 2.
        return new ReceiptInfoDTO(mask, id, fileName, downloadUrl, uploaded, null);
    }

    @Override  // v50.KSerializer
    public final SerialDescriptor getDescriptor() {
        return ReceiptInfoDTOSerializer.descriptor;
    }

    public final void serialize(Encoder encoder, ReceiptInfoDTO value) {
        SerialDescriptor descriptor = ReceiptInfoDTOSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // Element writing is delegated to the DTO, so the structure must be open before this call
        // and closed after it.
        ReceiptInfoDTO.write$Self$selteza_release(value, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    @Override  // z50.GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.super.typeParametersSerializers();
    }

    @Override  // v50.SerializationStrategy
    public void serialize(Encoder encoder, Object value) {
        // Untyped entry point; a value of any other type fails the cast with ClassCastException.
        serialize(encoder, (ReceiptInfoDTO) value);
    }
}
