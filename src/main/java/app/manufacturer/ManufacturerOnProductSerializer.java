/*
 * Reads and writes ManufacturerOnProduct as a twelve-element structure. The static block builds
 * one shared serializer and its descriptor, listing element names in index order and attaching
 * alternative JSON names to manufacturerId and manufacturerName; childSerializers follows the same
 * order. deserialize either reads every index in order when the decoder allows sequential
 * decoding, or loops over the indices the decoder reports while recording each seen element in a
 * bitmask handed to the constructor. serialize delegates field output to
 * ManufacturerOnProduct.write$Self$mobile_release between beginStructure and endStructure.
 */
package app.manufacturer;

import w50.BuiltinSerializersKt;

import x50.SerialDescriptor;

import v50.KSerializer;

import y50.CompositeDecoder;
import y50.CompositeEncoder;
import y50.Decoder;
import y50.Encoder;

import z50.GeneratedSerializer;
import z50.IntSerializer;
import z50.PluginGeneratedSerialDescriptor;
import z50.StringSerializer;

import pu.ErrorReporter;

public final class ManufacturerOnProductSerializer implements GeneratedSerializer {
    /**
     * Set once in the static block; the descriptor also holds a reference to this same instance.
     */
    public static final ManufacturerOnProductSerializer INSTANCE;
    /**
     * Built once in the static block; deserialize and serialize both open and close their
     * structures with it.
     */
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Entries follow descriptor index order: index 3 (manufacturerId) is an int, indices 5 and
        // 6 are non-null strings, and the other nine are nullable strings. Changing an element
        // means updating this array, deserialize and the static block together.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{(KSerializer) BuiltinSerializersKt.getNullable((KSerializer) stringSerializer),
                (KSerializer) BuiltinSerializersKt.getNullable((KSerializer) stringSerializer),
                (KSerializer) BuiltinSerializersKt.getNullable((KSerializer) stringSerializer),
                (KSerializer) IntSerializer.INSTANCE,
                (KSerializer) BuiltinSerializersKt.getNullable((KSerializer) stringSerializer),
                (KSerializer) stringSerializer,
                (KSerializer) stringSerializer,
                (KSerializer) BuiltinSerializersKt.getNullable((KSerializer) stringSerializer),
                (KSerializer) BuiltinSerializersKt.getNullable((KSerializer) stringSerializer),
                (KSerializer) BuiltinSerializersKt.getNullable((KSerializer) stringSerializer),
                (KSerializer) BuiltinSerializersKt.getNullable((KSerializer) stringSerializer),
                (KSerializer) BuiltinSerializersKt.getNullable((KSerializer) stringSerializer)};
    }

    @Override
    public final ManufacturerOnProduct deserialize(Decoder decoder) {
        // Reads the twelve elements into locals, then builds the object through a constructor that
        // also receives which elements were present.
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        String brandsViewLogoUrl;
        String customerServiceEmail;
        String dataPrivacyUrl;
        int manufacturerId;
        String note;
        String integrationId;
        String productViewLogoUrl;
        String email;
        String webSiteUrl;
        String customerServiceWebsite;
        String manufacturerName;
        String phone;
        // Bit i is set when element i was read; for example, input holding only indices 3 and 6
        // gives 8 | 64 = 72.
        int presentMask;
        // Sequential mode reads every element once in index order, so each nullable read passes
        // null as the previous value.
        if (input.decodeSequentially()) {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            brandsViewLogoUrl = (String) input.decodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, null);
            customerServiceEmail = (String) input.decodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, null);
            customerServiceWebsite = (String) input.decodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, null);
            manufacturerId = input.decodeIntElement(serialDescriptor, 3);
            dataPrivacyUrl = (String) input.decodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, null);
            integrationId = input.decodeStringElement(serialDescriptor, 5);
            manufacturerName = input.decodeStringElement(serialDescriptor, 6);
            webSiteUrl = (String) input.decodeNullableSerializableElement(serialDescriptor, 7, stringSerializer, null);
            productViewLogoUrl = (String) input.decodeNullableSerializableElement(serialDescriptor, 8, stringSerializer, null);
            email = (String) input.decodeNullableSerializableElement(serialDescriptor, 9, stringSerializer, null);
            note = (String) input.decodeNullableSerializableElement(serialDescriptor, 10, stringSerializer, null);
            phone = (String) input.decodeNullableSerializableElement(serialDescriptor, 11, stringSerializer, null);
            // all twelve elements present
            presentMask = 4095;
        } else {
            // Elements absent from the input keep these null or 0 values and their mask bits stay
            // clear.
            manufacturerName = null;
            customerServiceWebsite = null;
            brandsViewLogoUrl = null;
            customerServiceEmail = null;
            integrationId = null;
            productViewLogoUrl = null;
            note = null;
            dataPrivacyUrl = null;
            webSiteUrl = null;
            email = null;
            phone = null;
            manufacturerId = 0;
            // Loop flag that stays 1 until the decoder returns -1 for the end of the structure.
            int reading = 1;
            presentMask = 0;

            while (reading != 0) {
                // Indices may arrive in any order; a repeated index overwrites the earlier value,
                // and nullable reads pass the current value as the previous one.
                int index = input.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = 0;
                        break;
                    case 0:
                        brandsViewLogoUrl = (String) input.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, brandsViewLogoUrl);
                        presentMask |= 1;
                        break;
                    case 1:
                        customerServiceEmail = (String) input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, customerServiceEmail);
                        presentMask |= 2;
                        break;
                    case 2:
                        customerServiceWebsite = (String) input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, customerServiceWebsite);
                        presentMask |= 4;
                        break;
                    case 3:
                        // manufacturerId is a primitive int, so it is read without a nullable
                        // wrapper.
                        manufacturerId = input.decodeIntElement(serialDescriptor, 3);
                        presentMask |= 8;
                        break;
                    case 4:
                        dataPrivacyUrl = (String) input.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, dataPrivacyUrl);
                        presentMask |= 16;
                        break;
                    case 5:
                        // integration_id and manufacturerName are read as non-null strings, unlike
                        // the other string elements.
                        integrationId = input.decodeStringElement(serialDescriptor, 5);
                        presentMask |= 32;
                        break;
                    case 6:
                        manufacturerName = input.decodeStringElement(serialDescriptor, 6);
                        presentMask |= 64;
                        break;
                    case 7:
                        webSiteUrl = (String) input.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, webSiteUrl);
                        presentMask |= 128;
                        break;
                    case 8:
                        productViewLogoUrl = (String) input.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, productViewLogoUrl);
                        presentMask |= 256;
                        break;
                    case 9:
                        email = (String) input.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, email);
                        presentMask |= 512;
                        break;
                    case 10:
                        note = (String) input.decodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, note);
                        presentMask |= 1024;
                        break;
                    case 11:
                        phone = (String) input.decodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, phone);
                        presentMask |= 2048;
                        break;
                    default:
                        // Any index outside 0 to 11 is reported through
                        // ErrorReporter.unknownField, and the method returns null before
                        // endStructure is called.
                        ErrorReporter.unknownField(index);
                        return null;
                }
            }
        }

        // Closes the structure opened by beginStructure before the result is built.
        input.endStructure(serialDescriptor);
        // The constructor takes the mask first, then the twelve values in descriptor order; the
        // trailing null is passed as given.
        return new ManufacturerOnProduct(presentMask, brandsViewLogoUrl, customerServiceEmail, customerServiceWebsite, manufacturerId, dataPrivacyUrl, integrationId, manufacturerName, webSiteUrl, productViewLogoUrl, email, note, phone, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, ManufacturerOnProduct value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // Field output is left entirely to ManufacturerOnProduct; this method only opens and
        // closes the structure around it.
        ManufacturerOnProduct.write$Self$mobile_release(value, output, serialDescriptor);
        output.endStructure(serialDescriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Untyped bridge; a value that is not a ManufacturerOnProduct fails the cast.
        serialize(encoder, (ManufacturerOnProduct) value);
    }

    static {
        // The descriptor keeps a reference to this instance, and its count of 12 must match the
        // number of addElement calls below.
        ManufacturerOnProductSerializer serializer = new ManufacturerOnProductSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.app.client_api.mobile.model.product.ManufacturerOnProduct", (GeneratedSerializer) serializer, 12);
        // The true argument marks each element optional, which is why the decoding loop accepts
        // input where any element is missing.
        pluginDescriptor.addElement("brands_view_logo_url", true);
        pluginDescriptor.addElement("customer_service_email", true);
        pluginDescriptor.addElement("customer_service_website", true);
        pluginDescriptor.addElement("manufacturerId", true);
        // pushAnnotation attaches to the most recently added element, here manufacturerId, so JSON
        // input may also use manufacturer_id or manufacture_id; moving this line would attach the
        // names to a different element.
        pluginDescriptor.pushAnnotation(new JsonNamesAnnotation(new String[]{"manufacturer_id", "manufacture_id"}));
        pluginDescriptor.addElement("data_privacy_url", true);
        pluginDescriptor.addElement("integration_id", true);
        pluginDescriptor.addElement("manufacturerName", true);
        // Likewise for manufacturerName, accepting manufacturer_name or manufacture_name; the call
        // must directly follow its addElement.
        pluginDescriptor.pushAnnotation(new JsonNamesAnnotation(new String[]{"manufacturer_name", "manufacture_name"}));
        pluginDescriptor.addElement("web_site_url", true);
        pluginDescriptor.addElement("product_view_logo_url", true);
        pluginDescriptor.addElement("email", true);
        pluginDescriptor.addElement("note", true);
        pluginDescriptor.addElement("phone", true);
        // Assigned last, so getDescriptor returns the descriptor only after every element and
        // annotation has been added.
        descriptor = (SerialDescriptor) pluginDescriptor;
    }
}
