/*
 * Converts ManufacturerDTO to and from any kotlinx.serialization format as a structure of twelve
 * nullable, optional elements keyed by snake_case wire names. The static initializer creates the
 * single shared instance and a descriptor that fixes each element's index, and childSerializers
 * and deserialize must follow that same index order. deserialize gathers values into locals,
 * either reading all twelve in order or looping over whatever indices the decoder reports, and
 * sets one bit in a mask for each element it reads before passing the mask and values to the DTO
 * constructor. serialize opens a structure, lets the DTO write its own fields, then closes it.
 */
package api.dto;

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
import kotlinx.serialization.internal.StringSerializer;
import errors.ErrorReporter;

public final class ManufacturerDTOSerializer implements GeneratedSerializer<ManufacturerDTO> {
   /**
    * Shared serializer used by callers and by the descriptor; the static block assigns it before
    * the descriptor is built.
    */
   public static final ManufacturerDTOSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   /**
    * One serializer per element, in descriptor index order: position 3 (manufacturer_id) is Int
    * and every other position is String. Each is wrapped as nullable so a null value can be read
    * or written for any element.
    */
   public KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer)stringSerializer), BuiltinSerializersKt.getNullable((KSerializer)stringSerializer), BuiltinSerializersKt.getNullable((KSerializer)stringSerializer), BuiltinSerializersKt.getNullable((KSerializer)IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer)stringSerializer), BuiltinSerializersKt.getNullable((KSerializer)stringSerializer), BuiltinSerializersKt.getNullable((KSerializer)stringSerializer), BuiltinSerializersKt.getNullable((KSerializer)stringSerializer), BuiltinSerializersKt.getNullable((KSerializer)stringSerializer), BuiltinSerializersKt.getNullable((KSerializer)stringSerializer), BuiltinSerializersKt.getNullable((KSerializer)stringSerializer), BuiltinSerializersKt.getNullable((KSerializer)stringSerializer)};
   }

   public ManufacturerDTO deserialize(Decoder decoder) {
      SerialDescriptor descriptor = this.getDescriptor();
      // Opens the object; a successful decode must reach endStructure below so the decoder can
      // finish consuming the structure.
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      // Every local starts as null, so an element that is absent from the input leaves a null in
      // the resulting DTO.
      String email = null;
      String note = null;
      String phone = null;
      Integer manufacturerId = null;
      String integrationId = null;
      String manufacturerName = null;
      String webSiteUrl = null;
      String dataPrivacyUrl = null;
      String productViewLogoUrl = null;
      String brandsViewLogoUrl = null;
      String customerServiceWebsite = null;
      String customerServiceEmail = null;
      // bit mask of the elements that were decoded
      int seen;
      // When the format promises that all elements arrive in index order, each one is read
      // directly by index without asking which comes next; null is passed because there is no
      // earlier value.
      if (composite.decodeSequentially()) {
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         email = composite.decodeNullableSerializableElement(descriptor, 0, stringSerializer, null);
         note = composite.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null);
         phone = composite.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null);
         manufacturerId = composite.decodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, null);
         integrationId = composite.decodeNullableSerializableElement(descriptor, 4, stringSerializer, null);
         manufacturerName = composite.decodeNullableSerializableElement(descriptor, 5, stringSerializer, null);
         webSiteUrl = composite.decodeNullableSerializableElement(descriptor, 6, stringSerializer, null);
         dataPrivacyUrl = composite.decodeNullableSerializableElement(descriptor, 7, stringSerializer, null);
         productViewLogoUrl = composite.decodeNullableSerializableElement(descriptor, 8, stringSerializer, null);
         brandsViewLogoUrl = composite.decodeNullableSerializableElement(descriptor, 9, stringSerializer, null);
         customerServiceWebsite = composite.decodeNullableSerializableElement(descriptor, 10, stringSerializer, null);
         customerServiceEmail = composite.decodeNullableSerializableElement(descriptor, 11, stringSerializer, null);
         // 4095 is 2^12 − 1, which sets bits 0 to 11 and marks all twelve elements as present.
         seen = 4095;
      } else {
         boolean decoding = true;
         seen = 0;

         // decodeElementIndex returns the index of the next element found in the input, in
         // whatever order the input holds them, and returns -1 once none remain.
         while(decoding) {
            int index = composite.decodeElementIndex(descriptor);
            switch(index) {
            case -1:
               decoding = false;
               break;
            case 0:
               // The current value is passed as the previous one; if a key appears twice, it is
               // decoded again and the later value is assigned.
               email = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, email);
               // Each case ORs in the bit 1 << index. For example, input holding only email and
               // phone gives 1 | 4 = 5.
               seen |= 1;
               break;
            case 1:
               note = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, note);
               seen |= 2;
               break;
            case 2:
               phone = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, phone);
               seen |= 4;
               break;
            case 3:
               // manufacturer_id is the only Int element, so it alone uses IntSerializer.
               manufacturerId = composite.decodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, manufacturerId);
               seen |= 8;
               break;
            case 4:
               integrationId = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, integrationId);
               seen |= 16;
               break;
            case 5:
               manufacturerName = composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, manufacturerName);
               seen |= 32;
               break;
            case 6:
               webSiteUrl = composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, webSiteUrl);
               seen |= 64;
               break;
            case 7:
               dataPrivacyUrl = composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, dataPrivacyUrl);
               seen |= 128;
               break;
            case 8:
               productViewLogoUrl = composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, productViewLogoUrl);
               seen |= 256;
               break;
            case 9:
               brandsViewLogoUrl = composite.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, brandsViewLogoUrl);
               seen |= 512;
               break;
            case 10:
               customerServiceWebsite = composite.decodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, customerServiceWebsite);
               seen |= 1024;
               break;
            case 11:
               customerServiceEmail = composite.decodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, customerServiceEmail);
               seen |= 2048;
               break;
            default:
               // Any other index is passed to the reporter, and deserialize then returns null
               // instead of a DTO.
               ErrorReporter.reportUnknownIndex(index);
               return null;
            }
         }
      }

      composite.endStructure(descriptor);
      // Arguments follow descriptor order after the mask; the final argument is always null.
      return new ManufacturerDTO(seen, email, note, phone, manufacturerId, integrationId, manufacturerName, webSiteUrl, dataPrivacyUrl, productViewLogoUrl, brandsViewLogoUrl, customerServiceWebsite, customerServiceEmail, null);
   }

   public void serialize(Encoder encoder, ManufacturerDTO value) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      // The DTO's static method writes the element values between the structure's begin and end
      // calls.
      ManufacturerDTO.write$Self$selteza_release(value, composite, descriptor);
      composite.endStructure(descriptor);
   }

   public KSerializer[] typeParametersSerializers() {
      // Uses the interface default, since the DTO takes no type arguments here.
      return GeneratedSerializer.super.typeParametersSerializers();
   }

   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      // Assigned first because the descriptor constructor below receives INSTANCE; reversing the
      // two steps would hand it null.
      INSTANCE = new ManufacturerDTOSerializer();
      // The element count of 12 must equal both the number of addElement calls and the length of
      // the childSerializers array.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.product.models.ManufacturerDTO", INSTANCE, 12);
      // Names are added in index order 0 to 11. true marks each element optional, so a missing key
      // is not an error and its local stays null.
      generatedDescriptor.addElement("email", true);
      generatedDescriptor.addElement("note", true);
      generatedDescriptor.addElement("phone", true);
      generatedDescriptor.addElement("manufacturer_id", true);
      generatedDescriptor.addElement("integration_id", true);
      generatedDescriptor.addElement("manufacturer_name", true);
      generatedDescriptor.addElement("web_site_url", true);
      generatedDescriptor.addElement("data_privacy_url", true);
      generatedDescriptor.addElement("product_view_logo_url", true);
      generatedDescriptor.addElement("brands_view_logo_url", true);
      generatedDescriptor.addElement("customer_service_website", true);
      generatedDescriptor.addElement("customer_service_email", true);
      descriptor = generatedDescriptor;
   }
}
