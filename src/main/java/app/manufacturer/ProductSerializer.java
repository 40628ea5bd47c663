/*
 * Converts Product values to and from kotlinx.serialization formats as a structure of 21 optional
 * elements, each bound by index to a child serializer. The static descriptor fixes the element
 * names and indices, and childSerializers supplies the matching serializer for each index.
 * deserialize relies on both lining up: element i is read with the serializer at position i and
 * sets bit i of a presence mask. Nested values go through ProductLanguageSerializer,
 * ManufacturerOnProductSerializer, ProductAttributesSerializer, SocialSharingSerializer and list
 * serializers taken from Product.childSerializers. Writing is delegated to Product itself, between
 * beginStructure and endStructure.
 */
package app.manufacturer;

import java.util.List;

import app.product.model.ProductAttributes;
import app.product.model.ProductAttributesSerializer;
import app.model.socialsharing.SocialSharing;
import app.model.socialsharing.SocialSharingSerializer;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import util.SerializationErrors;

public final class ProductSerializer implements GeneratedSerializer {

    /**
     * Must be initialized before the static block, which passes it to the descriptor as the owning
     * serializer.
     */
    public static final ProductSerializer INSTANCE = new ProductSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The capacity of 21 must equal the number of addElement calls below. Indices follow call
        // order, so product_id is 0 and registration_form_enabled is 20.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.app.client_api.mobile.model.product.Product", INSTANCE, 21);
        // Every element is added with the optional flag set to true, so any key may be absent from
        // the input.
        serialDescriptor.addElement("product_id", true);
        serialDescriptor.addElement("model_id", true);
        serialDescriptor.addElement("product_version_id", true);
        serialDescriptor.addElement("product_name", true);
        serialDescriptor.addElement("product_name_en_us", true);
        serialDescriptor.addElement("model_number_list", true);
        serialDescriptor.addElement("language", true);
        serialDescriptor.addElement("status", true);
        serialDescriptor.addElement("model_integration_id", true);
        serialDescriptor.addElement("assembly_version", true);
        serialDescriptor.addElement("manufacturer", true);
        // pushAnnotation attaches to the element added last, here manufacturer at index 10, giving
        // it the two key spellings listed. Moving this line would attach the annotation to a
        // different element.
        serialDescriptor.pushAnnotation(new JsonNamesAnnotationCopy(new String[]{"manufacture", "manufacturer"}));
        serialDescriptor.addElement("parent_manufacturer", true);
        serialDescriptor.addElement("attributes", true);
        serialDescriptor.addElement("procedures", true);
        serialDescriptor.addElement("is_pro", true);
        serialDescriptor.addElement("search_keywords", true);
        serialDescriptor.addElement("product_integration_id", true);
        serialDescriptor.addElement("product_version_integration_id", true);
        serialDescriptor.addElement("status_flavors", true);
        serialDescriptor.addElement("social_sharing", true);
        serialDescriptor.addElement("registration_form_enabled", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The list serializers for model numbers, procedures and status flavors come from
        // Product.childSerializers at the same indices 5, 13 and 18, so the element types they
        // carry are decided there.
        KSerializer[] productSerializers = Product.childSerializers;
        KSerializer modelNumbers = productSerializers[5];
        KSerializer manufacturerSerializer = ManufacturerOnProductSerializer.INSTANCE;
        // Index 10 uses the plain manufacturer serializer while index 11 wraps it as nullable, so
        // only parent_manufacturer accepts an explicit null. social_sharing at index 19 is wrapped
        // the same way.
        KSerializer nullableManufacturerSerializer = BuiltinSerializersKt.getNullable(manufacturerSerializer);
        KSerializer proceduresSerializer = productSerializers[13];
        KSerializer statusFlavorsSerializer = productSerializers[18];
        KSerializer socialSharingSerializer = BuiltinSerializersKt.getNullable(SocialSharingSerializer.instance);
        KSerializer booleanSerializer = BooleanSerializer.INSTANCE;

        // Each slot must hold the serializer for the element at that descriptor index; a misplaced
        // entry would pair a key with the wrong type.
        KSerializer[] serializers = new KSerializer[21];
        serializers[0] = IntSerializer.INSTANCE;
        serializers[1] = IntSerializer.INSTANCE;
        serializers[2] = IntSerializer.INSTANCE;
        serializers[3] = StringSerializer.INSTANCE;
        serializers[4] = StringSerializer.INSTANCE;
        serializers[5] = modelNumbers;
        serializers[6] = ProductLanguageSerializer.INSTANCE;
        serializers[7] = StringSerializer.INSTANCE;
        serializers[8] = StringSerializer.INSTANCE;
        serializers[9] = IntSerializer.INSTANCE;
        serializers[10] = manufacturerSerializer;
        serializers[11] = nullableManufacturerSerializer;
        serializers[12] = ProductAttributesSerializer.INSTANCE;
        serializers[13] = proceduresSerializer;
        // One boolean serializer instance serves both is_pro and registration_form_enabled.
        serializers[14] = booleanSerializer;
        serializers[15] = StringSerializer.INSTANCE;
        serializers[16] = StringSerializer.INSTANCE;
        serializers[17] = StringSerializer.INSTANCE;
        serializers[18] = statusFlavorsSerializer;
        serializers[19] = socialSharingSerializer;
        serializers[20] = booleanSerializer;
        return serializers;
    }

    @Override
    public final Product deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ProductSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // This is the same array used in childSerializers, so the list elements decode with the
        // serializers that describe them.
        KSerializer[] productSerializers = Product.childSerializers;
        // bit i of seenMask is set once element i has been read
        int seenMask;
        int productId;
        int modelId;
        int productVersionId;
        String productName;
        String productNameEnUs;
        List modelNumberList;
        ProductLanguage language;
        String status;
        String modelIntegrationId;
        int assemblyVersion;
        ManufacturerOnProduct manufacturer;
        ManufacturerOnProduct parentManufacturer;
        ProductAttributes attributes;
        List procedures;
        boolean isPro;
        String searchKeywords;
        String productIntegrationId;
        String productVersionIntegrationId;
        List statusFlavors;
        SocialSharing socialSharing;
        boolean registrationFormEnabled;
        // In sequential mode the format guarantees all elements in index order, so each one is
        // read directly, without an index lookup and with null as the previous value.
        if (composite.decodeSequentially()) {
            productId = composite.decodeIntElement(descriptor, 0);
            modelId = composite.decodeIntElement(descriptor, 1);
            productVersionId = composite.decodeIntElement(descriptor, 2);
            productName = composite.decodeStringElement(descriptor, 3);
            productNameEnUs = composite.decodeStringElement(descriptor, 4);
            modelNumberList = (List) composite.decodeSerializableElement(descriptor, 5, (DeserializationStrategy) productSerializers[5], null);
            language = (ProductLanguage) composite.decodeSerializableElement(descriptor, 6, ProductLanguageSerializer.INSTANCE, null);
            status = composite.decodeStringElement(descriptor, 7);
            modelIntegrationId = composite.decodeStringElement(descriptor, 8);
            assemblyVersion = composite.decodeIntElement(descriptor, 9);
            manufacturer = (ManufacturerOnProduct) composite.decodeSerializableElement(descriptor, 10, ManufacturerOnProductSerializer.INSTANCE, null);
            // parent_manufacturer and social_sharing use the nullable read, matching their
            // nullable child serializers, while manufacturer does not.
            parentManufacturer = (ManufacturerOnProduct) composite.decodeNullableSerializableElement(descriptor, 11, ManufacturerOnProductSerializer.INSTANCE, null);
            attributes = (ProductAttributes) composite.decodeSerializableElement(descriptor, 12, ProductAttributesSerializer.INSTANCE, null);
            procedures = (List) composite.decodeSerializableElement(descriptor, 13, (DeserializationStrategy) productSerializers[13], null);
            isPro = composite.decodeBooleanElement(descriptor, 14);
            searchKeywords = composite.decodeStringElement(descriptor, 15);
            productIntegrationId = composite.decodeStringElement(descriptor, 16);
            productVersionIntegrationId = composite.decodeStringElement(descriptor, 17);
            statusFlavors = (List) composite.decodeSerializableElement(descriptor, 18, (DeserializationStrategy) productSerializers[18], null);
            socialSharing = (SocialSharing) composite.decodeNullableSerializableElement(descriptor, 19, SocialSharingSerializer.instance, null);
            registrationFormEnabled = composite.decodeBooleanElement(descriptor, 20);
            // all 21 elements present
            seenMask = 2097151;
        } else {
            // In index-driven mode every local starts at 0, false or null, so an element missing
            // from the input reaches the constructor with that default and with its mask bit
            // clear.
            seenMask = 0;
            registrationFormEnabled = false;
            productVersionId = 0;
            modelId = 0;
            assemblyVersion = 0;
            isPro = false;
            boolean reading = true;
            language = null;
            socialSharing = null;
            parentManufacturer = null;
            modelNumberList = null;
            attributes = null;
            statusFlavors = null;
            procedures = null;
            manufacturer = null;
            productName = null;
            productNameEnUs = null;
            status = null;
            modelIntegrationId = null;
            searchKeywords = null;
            productIntegrationId = null;
            productVersionIntegrationId = null;
            productId = 0;
            while (reading) {
                // Returns the index of the next element present in the input, or -1 once the
                // structure has no more elements. Keys can arrive in any order.
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        productId = composite.decodeIntElement(descriptor, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        modelId = composite.decodeIntElement(descriptor, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        productVersionId = composite.decodeIntElement(descriptor, 2);
                        seenMask |= 4;
                        break;
                    case 3:
                        productName = composite.decodeStringElement(descriptor, 3);
                        seenMask |= 8;
                        break;
                    case 4:
                        productNameEnUs = composite.decodeStringElement(descriptor, 4);
                        seenMask |= 16;
                        break;
                    case 5:
                        // The current value is passed as the previous value, so a repeated key
                        // hands the decoder whatever the earlier occurrence produced.
                        modelNumberList = (List) composite.decodeSerializableElement(descriptor, 5, (DeserializationStrategy) productSerializers[5], modelNumberList);
                        seenMask |= 32;
                        break;
                    case 6:
                        // The nested language object is read by ProductLanguageSerializer, which
                        // builds the ProductLanguage with its own two-bit mask.
                        language = (ProductLanguage) composite.decodeSerializableElement(descriptor, 6, ProductLanguageSerializer.INSTANCE, language);
                        seenMask |= 64;
                        break;
                    case 7:
                        status = composite.decodeStringElement(descriptor, 7);
                        seenMask |= 128;
                        break;
                    case 8:
                        modelIntegrationId = composite.decodeStringElement(descriptor, 8);
                        seenMask |= 256;
                        break;
                    case 9:
                        assemblyVersion = composite.decodeIntElement(descriptor, 9);
                        seenMask |= 512;
                        break;
                    case 10:
                        manufacturer = (ManufacturerOnProduct) composite.decodeSerializableElement(descriptor, 10, ManufacturerOnProductSerializer.INSTANCE, manufacturer);
                        seenMask |= 1024;
                        break;
                    case 11:
                        // The nullable read lets an explicit null for parent_manufacturer be
                        // stored, unlike manufacturer above.
                        parentManufacturer = (ManufacturerOnProduct) composite.decodeNullableSerializableElement(descriptor, 11, ManufacturerOnProductSerializer.INSTANCE, parentManufacturer);
                        seenMask |= 2048;
                        break;
                    case 12:
                        attributes = (ProductAttributes) composite.decodeSerializableElement(descriptor, 12, ProductAttributesSerializer.INSTANCE, attributes);
                        seenMask |= 4096;
                        break;
                    case 13:
                        procedures = (List) composite.decodeSerializableElement(descriptor, 13, (DeserializationStrategy) productSerializers[13], procedures);
                        // Bit 13 equals 8192. With product_id, product_name and procedures
                        // present, the mask would be 1 + 8 + 8192 = 8201.
                        seenMask |= 8192;
                        break;
                    case 14:
                        isPro = composite.decodeBooleanElement(descriptor, 14);
                        seenMask |= 16384;
                        break;
                    case 15:
                        searchKeywords = composite.decodeStringElement(descriptor, 15);
                        seenMask |= 32768;
                        break;
                    case 16:
                        productIntegrationId = composite.decodeStringElement(descriptor, 16);
                        seenMask |= 65536;
                        break;
                    case 17:
                        productVersionIntegrationId = composite.decodeStringElement(descriptor, 17);
                        seenMask |= 131072;
                        break;
                    case 18:
                        statusFlavors = (List) composite.decodeSerializableElement(descriptor, 18, (DeserializationStrategy) productSerializers[18], statusFlavors);
                        seenMask |= 262144;
                        break;
                    case 19:
                        socialSharing = (SocialSharing) composite.decodeNullableSerializableElement(descriptor, 19, SocialSharingSerializer.instance, socialSharing);
                        seenMask |= 524288;
                        break;
                    case 20:
                        registrationFormEnabled = composite.decodeBooleanElement(descriptor, 20);
                        // Bit 20 is 1048576, the highest bit used. All 21 bits together give 2^21
                        // − 1 = 2097151, the value set in sequential mode.
                        seenMask |= 1048576;
                        break;
                    default:
                        // Any index outside 0..20 is passed to SerializationErrors.unknownElement,
                        // and the method then returns null.
                        SerializationErrors.unknownElement(index);
                        return null;
                }
            }
        }
        // Both modes reach this call, so the structure is closed on the decoder before the object
        // is built.
        composite.endStructure(descriptor);
        // The values go to the constructor in descriptor order after the presence mask, and the
        // final argument is always null here.
        return new Product(seenMask, productId, modelId, productVersionId, productName, productNameEnUs, modelNumberList, language, status, modelIntegrationId, assemblyVersion, manufacturer, parentManufacturer, attributes, procedures, isPro, searchKeywords, productIntegrationId, productVersionIntegrationId, statusFlavors, socialSharing, registrationFormEnabled, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Returns the single descriptor built in the static block, which is shared by every call.
        return descriptor;
    }

    public final void serialize(Encoder encoder, Product value) {
        SerialDescriptor descriptor = ProductSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // Product.write$Self$mobile_release writes the fields between opening and closing the
        // structure, and the same descriptor is passed to all three calls.
        Product.write$Self$mobile_release(value, composite, descriptor);
        composite.endStructure(descriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // Untyped entry point; the cast means a non-Product value raises ClassCastException.
        serialize(encoder, (Product) value);
    }
}
