/*
 * Converts ProductLanguage values to and from any kotlinx.serialization format as a structure with
 * two optional string elements: code at index 0 and name at index 1. A single shared instance owns
 * a descriptor that is built once at class load. deserialize reads the elements into locals and
 * records in a bit mask which ones were present, while serialize opens the structure and lets
 * ProductLanguage write its own fields. Both paths open and close the structure with the same
 * descriptor.
 */
package app.manufacturer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import util.SerializationErrors;

public final class ProductLanguageSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block so that it is already assigned when the descriptor is built
     * with it as the owning serializer.
     */
    public static final ProductLanguageSerializer INSTANCE = new ProductLanguageSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.app.client_api.mobile.model.product.ProductLanguage", INSTANCE, 2);
        // The true flag marks the element optional, so the input may leave out either key.
        serialDescriptor.addElement("code", true);
        serialDescriptor.addElement("name", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer serializer = StringSerializer.INSTANCE;
        // The order matches the descriptor indices, and both elements use the string serializer.
        return new KSerializer[]{serializer, serializer};
    }

    @Override
    public final ProductLanguage deserialize(Decoder decoder) {
        String name;
        String code;
        int seenMask;

        SerialDescriptor descriptor = ProductLanguageSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        int mask = 0;
        // When the format promises every element in index order, both strings are read directly
        // and the mask is 3, with bits 0 and 1 set.
        if (composite.decodeSequentially()) {
            String decodedCode = composite.decodeStringElement(descriptor, 0);
            String decodedName = composite.decodeStringElement(descriptor, 1);
            code = decodedCode;
            seenMask = 3;
            name = decodedName;
        } else {
            boolean reading = true;
            String readCode = null;
            String readName = null;
            while (reading) {
                int index = composite.decodeElementIndex(descriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    readCode = composite.decodeStringElement(descriptor, 0);
                    // Bit 0 is for code and bit 1 for name, so input holding only name ends with a
                    // mask of 2 and code still null.
                    mask |= 1;
                } else if (index == 1) {
                    readName = composite.decodeStringElement(descriptor, 1);
                    mask |= 2;
                } else {
                    SerializationErrors.unknownElement(index);
                    return null;
                }
            }
            name = readName;
            seenMask = mask;
            code = readCode;
        }
        composite.endStructure(descriptor);
        // The mask goes to the constructor together with both values, and a value stays null when
        // its bit is clear.
        return new ProductLanguage(seenMask, code, name, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, ProductLanguage value) {
        SerialDescriptor descriptor = ProductLanguageSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        ProductLanguage.write$Self$mobile_release(value, composite, descriptor);
        composite.endStructure(descriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Untyped entry point that casts and delegates, so a non-ProductLanguage argument fails
        // with ClassCastException.
        serialize(encoder, (ProductLanguage) value);
    }
}
