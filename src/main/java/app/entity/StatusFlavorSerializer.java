/*
 * kotlinx.serialization serializer for StatusFlavor2, which has two elements. The required type is
 * decoded as a FlavorType through StatusFlavor2's own $childSerializers table, and the optional
 * created is a non-null string. deserialize reads both sequentially or loops over indices until
 * -1, setting bit 1 for type and bit 2 for created. It passes the mask and values to
 * StatusFlavor2's constructor. serialize wraps StatusFlavor2.write$Self$common_release in
 * beginStructure and endStructure.
 */
package app.entity;

import x50.SerialDescriptor;

import y50.CompositeDecoder;
import y50.CompositeEncoder;
import y50.Decoder;
import y50.Encoder;

import z50.GeneratedSerializer;
import z50.PluginGeneratedSerialDescriptor;
import z50.StringSerializer;

import v50.KSerializer;

import pu.ErrorReporter;

public final class StatusFlavorSerializer implements GeneratedSerializer<StatusFlavor2> {
    public static final StatusFlavorSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        StatusFlavorSerializer statusFlavorSerializer = new StatusFlavorSerializer();
        INSTANCE = statusFlavorSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.app.client_api.common.entity.StatusFlavor", statusFlavorSerializer, 2);
        // false makes type required, while created below is optional.
        pluginGeneratedSerialDescriptor.addElement("type", false);
        pluginGeneratedSerialDescriptor.addElement("created", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // z50.GeneratedSerializer
    public final KSerializer<?>[] childSerializers() {
        // Slot 0 reuses the class's own table entry, so the descriptor and deserialize use the
        // same FlavorType serializer.
        return new KSerializer[]{StatusFlavor2.$childSerializers[0], StringSerializer.INSTANCE};
    }

    @Override
    public final StatusFlavor2 deserialize(Decoder decoder) {
        FlavorType flavorType;
        String str;
        int i3;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder iBeginStructure = decoder.beginStructure(descriptor2);
        KSerializer[] kSerializerArr = StatusFlavor2.$childSerializers;
        // Sequential mode reads both elements in order, so the mask is 3.
        if (iBeginStructure.decodeSequentially()) {
            flavorType = (FlavorType) iBeginStructure.decodeSerializableElement(descriptor2, 0, kSerializerArr[0], null);
            str = iBeginStructure.decodeStringElement(descriptor2, 1);
            i3 = 3;
        } else {
            FlavorType flavorType2 = null;
            String str2 = null;
            int i4 = 0;
            boolean zDecodeSequentially = true;
            while (zDecodeSequentially) {
                int iDecodeElementIndex = iBeginStructure.decodeElementIndex(descriptor2);
                if (iDecodeElementIndex == -1) {
                    zDecodeSequentially = false;
                } else if (iDecodeElementIndex == 0) {
                    // The previous flavorType2 is passed as the old value when the key repeats.
                    flavorType2 = (FlavorType) iBeginStructure.decodeSerializableElement(descriptor2, 0, kSerializerArr[0], flavorType2);
                    i4 |= 1;
                } else {
                    if (iDecodeElementIndex != 1) {
                        // Any index other than 0 or 1 is reported, and decoding returns null
                        // without reaching endStructure.
                        ErrorReporter.reportUnknownIndex(iDecodeElementIndex);
                        return null;
                    }
                    str2 = iBeginStructure.decodeStringElement(descriptor2, 1);
                    i4 |= 2;
                }
            }
            flavorType = flavorType2;
            str = str2;
            // Example: input with only created gives flavorType = null and mask 2; with both keys
            // present the mask is 3.
            i3 = i4;
        }
        iBeginStructure.endStructure(descriptor2);
        // The mask comes first so the constructor can tell which elements were present.
        return new StatusFlavor2(i3, flavorType, str, null);
    }

    @Override
    public final void serialize(Encoder encoder, StatusFlavor2 value) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder iBeginStructure = encoder.beginStructure(descriptor2);
        StatusFlavor2.write$Self$common_release(value, iBeginStructure, descriptor2);
        iBeginStructure.endStructure(descriptor2);
    }
}
