/*
 * Converts ProductDTO to and from kotlinx.serialization formats as a 22-element structure, all
 * elements optional. Nested objects are delegated to LanguageDTOSerializer,
 * AttributeDTOSerializer, ManufacturerDTOSerializer and SocialSharingDTOSerializer. The three list
 * elements use serializers from ProductDTO's lazy table, and scalars use the built-in String, Int
 * and Boolean serializers. The descriptor's element order is the index contract shared by
 * childSerializers, both decoding paths and the mask bits. Decoding passes the values and a 22-bit
 * mask of the elements seen to ProductDTO's marker constructor. Encoding defers to ProductDTO's
 * own write method.
 */
package api.dto;

import java.util.List;

import kotlin.Lazy;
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
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import errors.ErrorReporter;

public final class ProductDtoSerializer implements GeneratedSerializer<ProductDTO> {
  /**
   * Must stay above the static block, which passes it into the descriptor while the class is still
   * initializing.
   */
  public static final ProductDtoSerializer INSTANCE = new ProductDtoSerializer();

  private static final SerialDescriptor descriptor;

  static {
    // The count of 22 must equal the number of addElement calls below. Inserting or reordering a
    // key shifts every later index, so the childSerializers array, the case labels, the decode
    // calls and the mask bits would all need to shift with it.
    final PluginGeneratedSerialDescriptor result = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.product.models.ProductDTO", ProductDtoSerializer.INSTANCE, 22);
    // Every element is added with the optional flag set, so any key may be missing from input
    // without the structure being rejected.
    result.addElement("language", true);
    result.addElement("status", true);
    result.addElement("attributes", true);
    result.addElement("procedures", true);
    result.addElement("manufacturer", true);
    result.addElement("parent_manufacturer", true);
    result.addElement("registration_form_enabled", true);
    result.addElement("model_id", true);
    result.addElement("model_integration_id", true);
    result.addElement("model_number_list", true);
    result.addElement("is_pro", true);
    result.addElement("product_id", true);
    result.addElement("product_integration_id", true);
    result.addElement("product_name", true);
    result.addElement("product_name_en_us", true);
    result.addElement("product_version_id", true);
    result.addElement("product_version_integration_id", true);
    result.addElement("status_flavors", true);
    result.addElement("assembly_version", true);
    result.addElement("social_sharing", true);
    result.addElement("search_keywords", true);
    result.addElement("version", true);
    descriptor = result;
  }

  /**
   * Entry n serializes element n, so the array must follow the descriptor order exactly. Each
   * entry is wrapped as nullable. Slots 3, 9 and 17 (procedures, model_number_list,
   * status_flavors) are the list elements, and their serializers are read from the same slots of
   * ProductDTO's lazy table.
   */
  @Override
  public KSerializer<?>[] childSerializers() {
    final Lazy[] childSerializers = ProductDTO.$childSerializers;
    final KSerializer<?> languageSerializer = BuiltinSerializersKt.getNullable(LanguageDTOSerializer.INSTANCE);
    final KSerializer<?> statusSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
    final KSerializer<?> attributesSerializer = BuiltinSerializersKt.getNullable(AttributeDTOSerializer.INSTANCE);
    final KSerializer<?> proceduresSerializer = BuiltinSerializersKt.getNullable((KSerializer) childSerializers[3].getValue());
    // manufacturer and parent_manufacturer are different keys of the same type, so both indices
    // use the ManufacturerDTO serializer.
    final KSerializer<?> manufacturerSerializer = BuiltinSerializersKt.getNullable(ManufacturerDTOSerializer.INSTANCE);
    final KSerializer<?> parentManufacturerSerializer = BuiltinSerializersKt.getNullable(ManufacturerDTOSerializer.INSTANCE);
    final KSerializer<?> registrationFormEnabledSerializer = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
    final KSerializer<?> modelIdSerializer = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
    final KSerializer<?> modelIntegrationIdSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
    final KSerializer<?> modelNumberListSerializer = BuiltinSerializersKt.getNullable((KSerializer) childSerializers[9].getValue());
    final KSerializer<?> isProSerializer = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
    final KSerializer<?> productIdSerializer = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
    final KSerializer<?> productIntegrationIdSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
    final KSerializer<?> productNameSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
    final KSerializer<?> productNameEnUsSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
    final KSerializer<?> productVersionIdSerializer = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
    final KSerializer<?> productVersionIntegrationIdSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
    final KSerializer<?> statusFlavorsSerializer = BuiltinSerializersKt.getNullable((KSerializer) childSerializers[17].getValue());
    final KSerializer<?> assemblyVersionSerializer = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
    final KSerializer<?> socialSharingSerializer = BuiltinSerializersKt.getNullable(SocialSharingDTOSerializer.INSTANCE);
    final KSerializer<?> searchKeywordsSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
    final KSerializer<?> versionSerializer = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
    return new KSerializer<?>[] { languageSerializer, statusSerializer, attributesSerializer, proceduresSerializer, manufacturerSerializer, parentManufacturerSerializer, registrationFormEnabledSerializer, modelIdSerializer, modelIntegrationIdSerializer, modelNumberListSerializer, isProSerializer, productIdSerializer, productIntegrationIdSerializer, productNameSerializer, productNameEnUsSerializer, productVersionIdSerializer, productVersionIntegrationIdSerializer, statusFlavorsSerializer, assemblyVersionSerializer, socialSharingSerializer, searchKeywordsSerializer, versionSerializer };
  }

  /**
   * Chooses between an in-order read and an index loop using decodeSequentially. Both paths end by
   * building ProductDTO from the 22 values and the mask; an undefined index returns null instead.
   */
  @Override
  public ProductDTO deserialize(Decoder decoder) {
      final SerialDescriptor descriptor = this.getDescriptor();
      final CompositeDecoder input = decoder.beginStructure(descriptor);
      final Lazy[] childSerializers = ProductDTO.$childSerializers;
      LanguageDTO language;
      String status;
      AttributeDTO attributes;
      List procedures;
      ManufacturerDTO manufacturer;
      ManufacturerDTO parentManufacturer;
      Boolean registrationFormEnabled;
      Integer modelId;
      String modelIntegrationId;
      List modelNumberList;
      Boolean isPro;
      Integer productId;
      String productIntegrationId;
      String productName;
      String productNameEnUs;
      Integer productVersionId;
      String productVersionIntegrationId;
      List statusFlavors;
      Integer assemblyVersion;
      SocialSharingDTO socialSharing;
      String searchKeywords;
      Integer version;
      // bit n is set when element n was decoded
      int readMask;
      // In sequential mode all 22 elements arrive in descriptor order. They are read once each
      // with null as the previous value.
      if (input.decodeSequentially()) {
          language = (LanguageDTO) input.decodeNullableSerializableElement(descriptor, 0, LanguageDTOSerializer.INSTANCE, null);
          // The serializer singletons are held in locals and reused across indices of the same
          // type. They are the same instances used in the loop branch, so both paths decode
          // identically.
          final StringSerializer stringSerializer = StringSerializer.INSTANCE;
          status = input.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null);
          attributes = (AttributeDTO) input.decodeNullableSerializableElement(descriptor, 2, AttributeDTOSerializer.INSTANCE, null);
          procedures = input.decodeNullableSerializableElement(descriptor, 3, (DeserializationStrategy<List>) childSerializers[3].getValue(), null);
          // One ManufacturerDTO serializer instance serves indices 4 and 5, read back to back.
          final ManufacturerDTOSerializer manufacturerSerializer = ManufacturerDTOSerializer.INSTANCE;
          manufacturer = input.decodeNullableSerializableElement(descriptor, 4, manufacturerSerializer, null);
          parentManufacturer = input.decodeNullableSerializableElement(descriptor, 5, manufacturerSerializer, null);
          final BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
          registrationFormEnabled = input.decodeNullableSerializableElement(descriptor, 6, booleanSerializer, null);
          final IntSerializer intSerializer = IntSerializer.INSTANCE;
          modelId = input.decodeNullableSerializableElement(descriptor, 7, intSerializer, null);
          modelIntegrationId = input.decodeNullableSerializableElement(descriptor, 8, stringSerializer, null);
          modelNumberList = input.decodeNullableSerializableElement(descriptor, 9, (DeserializationStrategy<List>) childSerializers[9].getValue(), null);
          isPro = input.decodeNullableSerializableElement(descriptor, 10, booleanSerializer, null);
          productId = input.decodeNullableSerializableElement(descriptor, 11, intSerializer, null);
          productIntegrationId = input.decodeNullableSerializableElement(descriptor, 12, stringSerializer, null);
          productName = input.decodeNullableSerializableElement(descriptor, 13, stringSerializer, null);
          productNameEnUs = input.decodeNullableSerializableElement(descriptor, 14, stringSerializer, null);
          productVersionId = input.decodeNullableSerializableElement(descriptor, 15, intSerializer, null);
          productVersionIntegrationId = input.decodeNullableSerializableElement(descriptor, 16, stringSerializer, null);
          // Index 17, status_flavors, is the third list element and uses the lazy table's slot 17,
          // like procedures at slot 3 and model_number_list at slot 9.
          statusFlavors = input.decodeNullableSerializableElement(descriptor, 17, (DeserializationStrategy<List>) childSerializers[17].getValue(), null);
          assemblyVersion = input.decodeNullableSerializableElement(descriptor, 18, intSerializer, null);
          socialSharing = (SocialSharingDTO) input.decodeNullableSerializableElement(descriptor, 19, SocialSharingDTOSerializer.INSTANCE, null);
          searchKeywords = input.decodeNullableSerializableElement(descriptor, 20, stringSerializer, null);
          version = input.decodeNullableSerializableElement(descriptor, 21, intSerializer, null);
          // All 22 bits set: 4194303 is 2^22 − 1, or 0x3FFFFF.
          readMask = 4194303;
      } else {
          readMask = 0;
          language = null;
          status = null;
          attributes = null;
          procedures = null;
          manufacturer = null;
          parentManufacturer = null;
          registrationFormEnabled = null;
          modelId = null;
          modelIntegrationId = null;
          modelNumberList = null;
          isPro = null;
          productId = null;
          productIntegrationId = null;
          productName = null;
          productNameEnUs = null;
          productVersionId = null;
          productVersionIntegrationId = null;
          statusFlavors = null;
          assemblyVersion = null;
          socialSharing = null;
          searchKeywords = null;
          version = null;
          boolean reading = true;
          while (reading) {
          final int index = input.decodeElementIndex(descriptor);
          switch (index) {
              case -1:
                  reading = false;
                  break;

              // Each case decodes the element at its index and sets bit n (1 << n). Passing the
              // field's current value means a repeated key is decoded with the earlier result
              // available.
              case 0:
                  language = input.decodeNullableSerializableElement(descriptor, 0, LanguageDTOSerializer.INSTANCE, language);
                  readMask |= 0x1;
                  break;

              case 1:
                  status = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, status);
                  readMask |= 0x2;
                  break;

              case 2:
                  attributes = input.decodeNullableSerializableElement(descriptor, 2, AttributeDTOSerializer.INSTANCE, attributes);
                  readMask |= 0x4;
                  break;

              // Element 3 decodes through the list serializer in lazy slot 3, the same one
              // childSerializers reports for this index.
              case 3:
                  procedures = input.decodeNullableSerializableElement(descriptor, 3, (DeserializationStrategy<List>) childSerializers[3].getValue(), procedures);
                  readMask |= 0x8;
                  break;

              case 4:
                  manufacturer = input.decodeNullableSerializableElement(descriptor, 4, ManufacturerDTOSerializer.INSTANCE, manufacturer);
                  readMask |= 0x10;
                  break;

              // parent_manufacturer uses the same ManufacturerDTO serializer as index 4 but sets
              // its own bit, 0x20, so the two stay distinguishable in the mask.
              case 5:
                  parentManufacturer = input.decodeNullableSerializableElement(descriptor, 5, ManufacturerDTOSerializer.INSTANCE, parentManufacturer);
                  readMask |= 0x20;
                  break;

              case 6:
                  registrationFormEnabled = input.decodeNullableSerializableElement(descriptor, 6, BooleanSerializer.INSTANCE, registrationFormEnabled);
                  readMask |= 0x40;
                  break;

              case 7:
                  modelId = input.decodeNullableSerializableElement(descriptor, 7, IntSerializer.INSTANCE, modelId);
                  readMask |= 0x80;
                  break;

              case 8:
                  modelIntegrationId = input.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, modelIntegrationId);
                  readMask |= 0x100;
                  break;

              case 9:
                  modelNumberList = input.decodeNullableSerializableElement(descriptor, 9, (DeserializationStrategy<List>) childSerializers[9].getValue(), modelNumberList);
                  readMask |= 0x200;
                  break;

              case 10:
                  isPro = input.decodeNullableSerializableElement(descriptor, 10, BooleanSerializer.INSTANCE, isPro);
                  readMask |= 0x400;
                  break;

              case 11:
                  productId = input.decodeNullableSerializableElement(descriptor, 11, IntSerializer.INSTANCE, productId);
                  readMask |= 0x800;
                  break;

              case 12:
                  productIntegrationId = input.decodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, productIntegrationId);
                  readMask |= 0x1000;
                  break;

              case 13:
                  productName = input.decodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, productName);
                  readMask |= 0x2000;
                  break;

              case 14:
                  productNameEnUs = input.decodeNullableSerializableElement(descriptor, 14, StringSerializer.INSTANCE, productNameEnUs);
                  readMask |= 0x4000;
                  break;

              case 15:
                  productVersionId = input.decodeNullableSerializableElement(descriptor, 15, IntSerializer.INSTANCE, productVersionId);
                  readMask |= 0x8000;
                  break;

              case 16:
                  productVersionIntegrationId = input.decodeNullableSerializableElement(descriptor, 16, StringSerializer.INSTANCE, productVersionIntegrationId);
                  readMask |= 0x10000;
                  break;

              // status_flavors, bit 0x20000 (1 << 17), is the last list element and uses lazy slot
              // 17.
              case 17:
                  statusFlavors = input.decodeNullableSerializableElement(descriptor, 17, (DeserializationStrategy<List>) childSerializers[17].getValue(), statusFlavors);
                  readMask |= 0x20000;
                  break;

              case 18:
                  assemblyVersion = input.decodeNullableSerializableElement(descriptor, 18, IntSerializer.INSTANCE, assemblyVersion);
                  readMask |= 0x40000;
                  break;

              case 19:
                  socialSharing = input.decodeNullableSerializableElement(descriptor, 19, SocialSharingDTOSerializer.INSTANCE, socialSharing);
                  readMask |= 0x80000;
                  break;

              case 20:
                  searchKeywords = input.decodeNullableSerializableElement(descriptor, 20, StringSerializer.INSTANCE, searchKeywords);
                  readMask |= 0x100000;
                  break;

              // version is the highest index. Its bit 0x200000 is 1 << 21, the top bit of the
              // 22-bit mask.
              case 21:
                  version = input.decodeNullableSerializableElement(descriptor, 21, IntSerializer.INSTANCE, version);
                  readMask |= 0x200000;
                  break;

              // An index outside 0 to 21 is passed to ErrorReporter, and the method returns null
              // without calling endStructure.
              default:
                  ErrorReporter.reportUnknownIndex(index);
                  return null;
          }
          }
      }
      // Example: input holding only product_id and version yields a mask of 0x800 | 0x200000 =
      // 0x200800, and the other twenty fields stay null.
      input.endStructure(descriptor);
      // The argument order follows the element indices 0 to 21, with the mask first and the marker
      // last. Swapping two same-typed arguments, such as the two ManufacturerDTO values, would
      // still compile.
      return new ProductDTO(readMask, language, status, attributes, procedures, manufacturer, parentManufacturer, registrationFormEnabled, modelId, modelIntegrationId, modelNumberList, isPro, productId, productIntegrationId, productName, productNameEnUs, productVersionId, productVersionIntegrationId, statusFlavors, assemblyVersion, socialSharing, searchKeywords, version, (SerializationConstructorMarker) null);
  }

  @Override
  public SerialDescriptor getDescriptor() {
      return descriptor;
  }

  /**
   * ProductDTO's static write method emits the elements into the encoder opened here; endStructure
   * must come after it.
   */
  @Override
  public void serialize(Encoder encoder, ProductDTO value) {
    final SerialDescriptor descriptor = this.getDescriptor();
    final CompositeEncoder output = encoder.beginStructure(descriptor);
    ProductDTO.write$Self$selteza_release(value, output, descriptor);
    output.endStructure(descriptor);
  }

  /**
   * No type-parameter serializers are supplied beyond the interface default.
   */
  @Override
  public KSerializer<?>[] typeParametersSerializers() {
    return GeneratedSerializer.super.typeParametersSerializers();
  }
}
