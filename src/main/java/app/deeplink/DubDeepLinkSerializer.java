/*
 * Converts DubDeepLink values to and from kotlinx.serialization formats as a structure with one
 * string element, deepLink. One shared INSTANCE uses a descriptor that the static block builds
 * once. deserialize reads the element either sequentially or by index and passes a presence bit
 * mask to the DubDeepLink constructor. serialize opens the structure, lets DubDeepLink write its
 * own elements, then closes the structure.
 */
package app.deeplink;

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

public final class DubDeepLinkSerializer implements GeneratedSerializer<DubDeepLink> {
    public static final DubDeepLinkSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        DubDeepLinkSerializer dubDeepLinkSerializer = new DubDeepLinkSerializer();
        INSTANCE = dubDeepLinkSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.dub_deep_links.DubDeepLink", dubDeepLinkSerializer, 1);
        // The second argument marks deepLink as optional in the descriptor, and the descriptor is
        // sized for exactly one element.
        pluginGeneratedSerialDescriptor.addElement("deepLink", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.super.typeParametersSerializers();
    }

    @Override
    public final DubDeepLink deserialize(Decoder decoder) {
        String str;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Bit 0 of i records that deepLink was read. The sequential path always reads it, so i
        // stays 1 there. The indexed path resets i to 0 and sets the bit only when index 0
        // arrives.
        int i = 1;
        if (compositeDecoder.decodeSequentially()) {
            str = compositeDecoder.decodeStringElement(serialDescriptor, 0);
        } else {
            boolean reading = true;
            i = 0;
            String str2 = null;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                // -1 is CompositeDecoder.DECODE_DONE, the signal that no elements remain in the
                // structure.
                if (index == -1) {
                    reading = false;
                } else if (index != 0) {
                    UnknownFieldException.unknownField(index);
                    return null;
                } else {
                    str2 = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    i |= 1;
                }
            }
            str = str2;
        }
        compositeDecoder.endStructure(serialDescriptor);
        // On the indexed path with no deepLink element, str stays null and i stays 0, so an empty
        // object yields DubDeepLink(0, null, null).
        return new DubDeepLink(i, str, null);
    }

    @Override
    public final void serialize(Encoder encoder, DubDeepLink value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // endStructure must come only after DubDeepLink has finished writing into the open
        // composite encoder.
        DubDeepLink.write$Self$selteza_release(value, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
