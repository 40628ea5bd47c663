/*
 * Converts BILTGeo values to and from kotlinx.serialization formats as a seven-field structure of
 * strings. The static descriptor fixes each field's name and index, and childSerializers and
 * deserialize both rely on that same order. Decoding reads the fields either in one fixed pass or
 * index by index, and records which fields arrived in a bitmask that is handed to the BILTGeo
 * constructor. Encoding opens a structure, delegates the field writing to BILTGeo, and then closes
 * the structure.
 */
package app.serial.geo;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import errors.ErrorReporter;

public final class GeoSerializer implements GeneratedSerializer {
    public static final GeoSerializer INSTANCE = new GeoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The 7 is the element count, and it must match the number of addElement calls that
        // follow.
        PluginGeneratedSerialDescriptor element = new PluginGeneratedSerialDescriptor("com.galvelio.app.client_api.mobile.model.geo.BILTGeo", INSTANCE, 7);
        // Each element is added as optional (true), so input may leave any of them out; its
        // position here becomes the index used in decode and as the bit in the seen mask.
        element.addElement("city", true);
        element.addElement("latitude", true);
        element.addElement("longitude", true);
        element.addElement("country_code", true);
        element.addElement("postal_code", true);
        element.addElement("region_name", true);
        element.addElement("region_code", true);
        descriptor = element;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // Seven string serializers are returned, one per element in descriptor order, because
        // every field is a string.
        KSerializer string_serializer = (KSerializer) StringSerializer.INSTANCE;
        return new KSerializer[]{string_serializer, string_serializer, string_serializer, string_serializer, string_serializer, string_serializer, string_serializer};
    }

    @Override
    public BILTGeo deserialize(Decoder decoder) {
        String city;
        String latitude;
        String longitude;
        String countryCode;
        String postalCode;
        String regionName;
        String regionCode;
        // Bit n is set once element n has been read.
        int seenMask;
        decoder.getClass();
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(descriptor2);
        // When the format reports sequential decoding, all seven elements are read by index
        // without any lookup, so every bit is set: 127 = 0b1111111.
        if (composite.decodeSequentially()) {
            city = composite.decodeStringElement(descriptor2, 0);
            latitude = composite.decodeStringElement(descriptor2, 1);
            longitude = composite.decodeStringElement(descriptor2, 2);
            countryCode = composite.decodeStringElement(descriptor2, 3);
            postalCode = composite.decodeStringElement(descriptor2, 4);
            regionName = composite.decodeStringElement(descriptor2, 5);
            regionCode = composite.decodeStringElement(descriptor2, 6);
            seenMask = 127;
        } else {
            // On the index-driven path, fields that never arrive stay null and their bits stay
            // clear.
            city = null;
            latitude = null;
            longitude = null;
            countryCode = null;
            postalCode = null;
            regionName = null;
            regionCode = null;
            boolean reading = true;
            seenMask = 0;
            while (reading) {
                // The decoder reports which element comes next; fields can arrive in any order,
                // and a field seen twice keeps its last value.
                int index = composite.decodeElementIndex(descriptor2);
                switch (index) {
                    // -1 is the decoder's end-of-structure signal and stops the loop.
                    case -1:
                        reading = false;
                        break;
                    // For input holding only city and country_code, cases 0 and 3 run and the mask
                    // ends as 1 | 8 = 9, with the other five fields left null.
                    case 0:
                        city = composite.decodeStringElement(descriptor2, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        latitude = composite.decodeStringElement(descriptor2, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        longitude = composite.decodeStringElement(descriptor2, 2);
                        seenMask |= 4;
                        break;
                    case 3:
                        countryCode = composite.decodeStringElement(descriptor2, 3);
                        seenMask |= 8;
                        break;
                    case 4:
                        postalCode = composite.decodeStringElement(descriptor2, 4);
                        seenMask |= 16;
                        break;
                    case 5:
                        regionName = composite.decodeStringElement(descriptor2, 5);
                        seenMask |= 32;
                        break;
                    case 6:
                        regionCode = composite.decodeStringElement(descriptor2, 6);
                        seenMask |= 64;
                        break;
                    // An index outside 0 to 6 is reported through ErrorReporter, and the method
                    // returns null at once without reaching endStructure.
                    default:
                        ErrorReporter.unknownField(index);
                        return null;
                }
            }
        }
        // endStructure is called only after all elements have been read, which is the order the
        // composite decoder expects.
        composite.endStructure(descriptor2);
        // The mask comes first in the constructor call so the constructed object can tell which
        // fields were present in the input.
        return new BILTGeo(seenMask, city, latitude, longitude, countryCode, postalCode, regionName, regionCode, null);
    }

    /**
     * getClass on the encoder and the value throws a NullPointerException if either is null,
     * before any output is written.
     */
    public final void serialize(Encoder encoder, BILTGeo value) {
        encoder.getClass();
        value.getClass();
        SerialDescriptor desc = getDescriptor();
        // beginStructure is given the static field while endStructure is given desc; both refer to
        // the same descriptor object.
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // The field writing is delegated to BILTGeo, which receives the open composite encoder and
        // the descriptor.
        BILTGeo.write$Self$mobile_release(value, output, descriptor);
        output.endStructure(desc);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Bridges the untyped serializer interface; a value that is not a BILTGeo fails the cast
        // with a ClassCastException.
        serialize(encoder, (BILTGeo) value);
    }
}
