/*
 * Encodes and decodes a record of an int procedure_id and a nullable list, purchase_list, through
 * kotlinx.serialization. The static block creates the single instance and its two-element
 * descriptor, and both elements are marked optional. deserialize reads in fixed order when the
 * decoder allows it. Otherwise it dispatches on each reported index until -1, keeping a bitmask of
 * the elements read. serialize brackets PurchaseList.write$Self$common_release between
 * beginStructure and endStructure.
 */
package app.serialization;

import java.util.List;

import errors.ErrorReporter;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PurchaseListSerializer implements GeneratedSerializer<PurchaseList> {
    public static final PurchaseListSerializer serializer;
    private static final SerialDescriptor descriptor;

    static {
        // The instance must exist before the descriptor, which takes it as its serializer.
        PurchaseListSerializer instance = new PurchaseListSerializer();
        serializer = instance;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.app.client_api.common.entity.file.unzipped.PurchaseList", instance, 2);
        pluginDescriptor.addElement("procedure_id", true);
        pluginDescriptor.addElement("purchase_list", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] typeSerializers = PurchaseList.typeSerializers;
        // getNullable wraps the list serializer so index 1 can hold null, while index 0 stays a
        // plain IntSerializer.
        KSerializer nullable = BuiltinSerializersKt.getNullable(typeSerializers[1]);
        return new KSerializer[]{IntSerializer.INSTANCE, nullable};
    }

    @Override
    public final PurchaseList deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        KSerializer[] typeSerializers = PurchaseList.typeSerializers;
        Object purchaseList = null;
        int seen = 0;
        // When an element is absent its default is kept and its seen bit stays clear. For example,
        // input with only purchase_list gives seen 2 and procedureId 0.
        int procedureId = 0;
        if (compositeDecoder.decodeSequentially()) {
            // Elements come in declaration order, so they are read directly.
            procedureId = compositeDecoder.decodeIntElement(serialDescriptor, 0);
            // The nullable decode lets an encoded null come back as a null purchaseList.
            purchaseList = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, (DeserializationStrategy) typeSerializers[1], null);
            seen = 3;
        } else {
            boolean decoding = true;
            while (decoding) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                // -1 is the decoder's end-of-structure signal.
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    procedureId = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    // The earlier value is passed in, so a repeated purchase_list can build on
                    // what was already read.
                    purchaseList = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, (DeserializationStrategy) typeSerializers[1], purchaseList);
                    seen |= 2;
                } else {
                    // Any other index goes to ErrorReporter.reportUnknownIndex. If that call
                    // returns, null is returned and endStructure is skipped.
                    ErrorReporter.reportUnknownIndex(index);
                    return null;
                }
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The bitmask reaches the constructor with the values. seen 3 means both elements were
        // read, and 0 means neither was.
        return new PurchaseList(seen, procedureId, (List) purchaseList, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, PurchaseList purchaseList) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        PurchaseList.write$Self$common_release(purchaseList, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

}
