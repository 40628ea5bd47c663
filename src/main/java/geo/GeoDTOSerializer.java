/*
 * Encodes and decodes GeoDTO as a structure of seven string elements, in the order city, latitude,
 * longitude, country_code, postal_code, region_name, region_code. One descriptor is built
 * statically and shared by the single INSTANCE. Decoding reads the elements either in fixed order
 * or by index, and records in a bitmask which ones it saw. It passes that mask, together with the
 * values, to the GeoDTO constructor. Encoding leaves every element write to
 * GeoDTO.write$Self$selteza_release, called between beginStructure and endStructure.
 */
package geo;

import x50.q_2;

import y50.d_2;
import y50.e_2;
import y50.f_2;

import z50.f2_2;
import z50.o0_2;
import z50.u2_2;

public final class GeoDTOSerializer implements o0_2 {
    public static final GeoDTOSerializer INSTANCE;
    private static final q_2 descriptor;

    static {
        GeoDTOSerializer instance = new GeoDTOSerializer();
        INSTANCE = instance;
        // The order of the addElement calls fixes indices 0 to 6, which deserialize switches on.
        // Element n sets bit 1<<n in the mask, so region_code at index 6 sets 64. Each element is
        // added with true as its second argument.
        f2_2 serialDescriptor = new f2_2("com.galvelio.selteza.api.geo.GeoDTO", instance, 7);
        serialDescriptor.addElement("city", true);
        serialDescriptor.addElement("latitude", true);
        serialDescriptor.addElement("longitude", true);
        serialDescriptor.addElement("country_code", true);
        serialDescriptor.addElement("postal_code", true);
        serialDescriptor.addElement("region_name", true);
        serialDescriptor.addElement("region_code", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final q_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final v50.c_2[] childSerializers() {
        // Supplies one child serializer per element, in descriptor order. All seven are the same
        // u2_2.a, which matches the decodeStringElement calls in deserialize.
        return new v50.c_2[]{u2_2.a, u2_2.a, u2_2.a, u2_2.a, u2_2.a, u2_2.a, u2_2.a};
    }

    @Override
    public final GeoDTO deserialize(e_2 decoder) {
        int bitMask;
        String city;
        String countryCode;
        String regionCode;
        String regionName;
        String postalCode;
        String longitude;
        String latitude;
        q_2 descriptor = getDescriptor();
        // Each return path below calls endStructure on this same descriptor before building the
        // GeoDTO.
        y50.c_2 input = decoder.beginStructure(descriptor);
        String readCountryCode = null;
        // When the input supports sequential decoding, all seven elements are read in index order
        // without asking for an index.
        if (input.decodeSequentially()) {
            String decodedCity = input.decodeStringElement(descriptor, 0);
            String decodedLatitude = input.decodeStringElement(descriptor, 1);
            String decodedLongitude = input.decodeStringElement(descriptor, 2);
            String decodedCountryCode = input.decodeStringElement(descriptor, 3);
            String decodedPostalCode = input.decodeStringElement(descriptor, 4);
            regionName = input.decodeStringElement(descriptor, 5);
            regionCode = input.decodeStringElement(descriptor, 6);
            countryCode = decodedCountryCode;
            postalCode = decodedPostalCode;
            longitude = decodedLongitude;
            latitude = decodedLatitude;
            city = decodedCity;
            // all seven elements present
            bitMask = 127;
        } else {
            // The loop runs while done is true; it turns false only when decodeElementIndex
            // returns -1.
            boolean done = true;
            bitMask = 0;
            // Elements missing from the input stay null and their bits stay clear. For example,
            // input holding only city and postal_code gives bitMask 1|16 = 17.
            String readCity = null;
            String readRegionCode = null;
            String readRegionName = null;
            String readPostalCode = null;
            String readLongitude = null;
            String readLatitude = null;
            while (done) {
                int index = input.decodeElementIndex(descriptor);
                switch (index) {
                    // -1 marks the end of the structure; continue re-tests the loop condition,
                    // which is now false.
                    case -1:
                        done = false;
                        continue;
                    case 0:
                        readCity = input.decodeStringElement(descriptor, 0);
                        bitMask |= 1;
                        break;
                    case 1:
                        readLatitude = input.decodeStringElement(descriptor, 1);
                        bitMask |= 2;
                        break;
                    case 2:
                        readLongitude = input.decodeStringElement(descriptor, 2);
                        bitMask |= 4;
                        break;
                    case 3:
                        readCountryCode = input.decodeStringElement(descriptor, 3);
                        bitMask |= 8;
                        break;
                    case 4:
                        readPostalCode = input.decodeStringElement(descriptor, 4);
                        bitMask |= 16;
                        break;
                    case 5:
                        readRegionName = input.decodeStringElement(descriptor, 5);
                        bitMask |= 32;
                        break;
                    case 6:
                        readRegionCode = input.decodeStringElement(descriptor, 6);
                        bitMask |= 64;
                        break;
                    // Any index outside 0 to 6 is passed to pu.e_2.b, and the method then returns
                    // null without calling endStructure.
                    default:
                        pu.e_2.b(index);
                        return null;
                }
            }
            input.endStructure(descriptor);
            return new GeoDTO(bitMask, readCity, readLatitude, readLongitude, readCountryCode, readPostalCode, readRegionName, readRegionCode, null);
        }
        input.endStructure(descriptor);
        return new GeoDTO(bitMask, city, latitude, longitude, countryCode, postalCode, regionName, regionCode, null);
    }

    /**
     * Writes no fields itself; GeoDTO.write$Self$selteza_release writes them between the begin and
     * end calls.
     */
    public final void serialize(f_2 encoder, GeoDTO value) {
        q_2 descriptor = getDescriptor();
        d_2 output = encoder.beginStructure(descriptor);
        GeoDTO.write$Self$selteza_release(value, output, descriptor);
        output.endStructure(descriptor);
    }

    @Override
    public v50.c_2[] typeParametersSerializers() {
        return o0_2.super.typeParametersSerializers();
    }

    /**
     * Untyped bridge for the interface; the cast throws ClassCastException for anything that is
     * not a GeoDTO.
     */
    @Override
    public void serialize(f_2 encoder, Object value) {
        serialize(encoder, (GeoDTO) value);
    }
}
