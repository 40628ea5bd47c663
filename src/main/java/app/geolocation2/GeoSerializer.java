/*
 * A kotlinx.serialization serializer for Geo, a structure of seven optional string elements: city,
 * lat, lon, cc, zip, rn and rc, at indices 0 to 6. The static block creates the shared INSTANCE
 * and descriptor once. deserialize reads either all seven in order or each element by index until
 * the end marker, builds a bit mask of what it read and hands mask and values to the Geo
 * constructor. serialize brackets Geo's own write$Self call with beginStructure and endStructure.
 */
package app.geolocation2;

import app.errors.ErrorReporter;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class GeoSerializer implements GeneratedSerializer {

    public static final GeoSerializer INSTANCE;

    /**
     * Describes the seven elements; deserialize, serialize and getDescriptor all use this one
     * instance.
     */
    private static final SerialDescriptor descriptor;

    static {
        GeoSerializer serializer = new GeoSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.data.repositories.geolocation.models.Geo", serializer, 7);
        // Call order fixes each element's index, and the index fixes the mask bit deserialize
        // sets, so reordering these calls would shift both.
        serialDescriptor.addElement("city", true);
        serialDescriptor.addElement("lat", true);
        serialDescriptor.addElement("lon", true);
        serialDescriptor.addElement("cc", true);
        serialDescriptor.addElement("zip", true);
        serialDescriptor.addElement("rn", true);
        serialDescriptor.addElement("rc", true);
        descriptor = serialDescriptor;
    }

    public GeoSerializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        // Seven entries, one per descriptor element, all strings.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Geo deserialize(Decoder decoder) {
        // Throws NullPointerException for a null decoder.
        decoder.getClass();
        SerialDescriptor descriptor = GeoSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        String city;
        String latitude;
        String longitude;
        String countryCode;
        String postalCode;
        String regionName;
        String regionCode;
        // Bit mask of the elements that were read.
        int seenMask;
        // Sequential mode reads every element in descriptor order without looking up indices.
        if (compositeDecoder.decodeSequentially()) {
            city = compositeDecoder.decodeStringElement(descriptor, 0);
            latitude = compositeDecoder.decodeStringElement(descriptor, 1);
            longitude = compositeDecoder.decodeStringElement(descriptor, 2);
            countryCode = compositeDecoder.decodeStringElement(descriptor, 3);
            postalCode = compositeDecoder.decodeStringElement(descriptor, 4);
            regionName = compositeDecoder.decodeStringElement(descriptor, 5);
            regionCode = compositeDecoder.decodeStringElement(descriptor, 6);
            // All seven bits set: binary 1111111 is 127.
            seenMask = 127;
        } else {
            // Elements absent from the input stay null and their mask bit stays clear.
            city = null;
            latitude = null;
            longitude = null;
            countryCode = null;
            postalCode = null;
            regionName = null;
            regionCode = null;
            int reading = 1;
            seenMask = 0;
            // Each element sets bit 1 << index. For example, city plus zip gives 1 | 16 =
            // 17. A repeated index overwrites the value and leaves the mask unchanged.
            while (reading != 0) {
                // Returns the next element index in input order, which need not match descriptor
                // order.
                int index = compositeDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    // -1 is the decoder's end-of-structure marker and stops the loop.
                    case -1: {
                        reading = 0;
                        break;
                    }
                    case 0: {
                        city = compositeDecoder.decodeStringElement(descriptor, 0);
                        seenMask |= 1;
                        break;
                    }
                    case 1: {
                        latitude = compositeDecoder.decodeStringElement(descriptor, 1);
                        seenMask |= 2;
                        break;
                    }
                    case 2: {
                        longitude = compositeDecoder.decodeStringElement(descriptor, 2);
                        seenMask |= 4;
                        break;
                    }
                    case 3: {
                        countryCode = compositeDecoder.decodeStringElement(descriptor, 3);
                        seenMask |= 8;
                        break;
                    }
                    case 4: {
                        postalCode = compositeDecoder.decodeStringElement(descriptor, 4);
                        seenMask |= 16;
                        break;
                    }
                    case 5: {
                        regionName = compositeDecoder.decodeStringElement(descriptor, 5);
                        seenMask |= 32;
                        break;
                    }
                    case 6: {
                        regionCode = compositeDecoder.decodeStringElement(descriptor, 6);
                        seenMask |= 64;
                        break;
                    }
                    // An index outside 0 to 6 goes to ErrorReporter and the method returns null
                    // without calling endStructure.
                    default: {
                        ErrorReporter.reportUnknownElement(index);
                        return null;
                    }
                }
            }
        }

        // Reached only after the sequential pass or a loop that ended on -1.
        compositeDecoder.endStructure(descriptor);
        // Arguments follow descriptor order, with the mask first.
        return new Geo(seenMask, city, latitude, longitude, countryCode, postalCode, regionName, regionCode, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return GeoSerializer.descriptor;
    }

    public final void serialize(Encoder encoder, Geo value) {
        encoder.getClass();
        value.getClass();
        SerialDescriptor descriptor = GeoSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // Element writes come from Geo itself; this method only opens and closes the structure
        // around them.
        Geo.write$Self$bilt_data_release(value, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.super.typeParametersSerializers();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Casts to Geo, so any other type throws ClassCastException.
        serialize(encoder, (Geo) value);
    }
}
