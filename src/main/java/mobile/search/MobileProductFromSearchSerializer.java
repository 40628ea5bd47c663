/*
 * Converts MobileProductFromSearch to and from kotlinx.serialization structures, using one shared
 * instance and a descriptor of 22 named elements built in the static block. serialize opens a
 * structure and hands the writing to the model's own write$Self$mobile_release method. deserialize
 * reads elements either in index order or by asking the decoder for each next index. It records
 * every element read as one bit of a mask and passes that mask, with the values, to the model's
 * marker-taking constructor. childSerializers gives the serializer for each element in descriptor
 * order, and element 17 nests this same serializer to handle a list of similar products.
 */
package mobile.search;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import errors.ErrorReporter;

public final class MobileProductFromSearchSerializer implements GeneratedSerializer {
   /**
    * Shared instance, created in the static block; element 17 refers to it to handle lists of
    * nested products.
    */
   public static final MobileProductFromSearchSerializer INSTANCE;
   /**
    * Descriptor listing the 22 elements; its index positions are the indices used by serialize,
    * deserialize and childSerializers.
    */
   private static final SerialDescriptor descriptor;

   public MobileProductFromSearchSerializer() {
   }

   /**
    * The model writes its own elements through write$Self$mobile_release between beginStructure
    * and endStructure, using the same descriptor so the element indices line up.
    */
   public final void serialize(Encoder encoder, MobileProductFromSearch value) {
      SerialDescriptor serialDesc = descriptor;
      CompositeEncoder output = encoder.beginStructure(serialDesc);
      MobileProductFromSearch.write$Self$mobile_release(value, output, serialDesc);
      output.endStructure(serialDesc);
   }

   /**
    * Untyped entry point from the KSerializer interface; it casts and delegates, so a value of
    * another type throws ClassCastException.
    */
   @Override
   public void serialize(Encoder encoder, Object value) {
      serialize(encoder, (MobileProductFromSearch)value);
   }

   /**
    * Returns one serializer per element in descriptor order, 22 in all; positions 3, 10 and 20
    * come from MobileProductFromSearch.childSerializers, and the nullable wrappers at 2, 13, 15,
    * 17, 18, 19 and 21 accept null.
    */
   @Override
   public final KSerializer[] childSerializers() {
      KSerializer[] kSerializerArr = MobileProductFromSearch.childSerializers;
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      KSerializer nullableString = BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer modelNumberListSerializer = kSerializerArr[3];
      IntSerializer intSerializer = IntSerializer.INSTANCE;
      // Element 17 wraps this serializer itself in an ArrayListSerializer, so similar products are
      // handled recursively as the same type.
      return new KSerializer[]{stringSerializer, stringSerializer, nullableString, modelNumberListSerializer, stringSerializer, stringSerializer,
            intSerializer, intSerializer, intSerializer, intSerializer, kSerializerArr[10], stringSerializer, stringSerializer,
            BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer),
            intSerializer, BuiltinSerializersKt.getNullable(new ArrayListSerializer((KSerializer)INSTANCE)),
            BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer),
            kSerializerArr[20], BuiltinSerializersKt.getNullable(intSerializer)};
   }

   /**
    * Builds a MobileProductFromSearch from the decoder; any element not read keeps the default set
    * below (null for references, 0 for ints) and leaves its mask bit clear.
    */
   @Override
   public final MobileProductFromSearch deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      // The same shared array supplies the serializers for the list elements 3, 10 and 20,
      // matching childSerializers.
      KSerializer[] kSerializerArr = MobileProductFromSearch.childSerializers;
      String productName = null;
      String productVersion = null;
      String modelNumber = null;
      List modelNumberList = null;
      String language = null;
      String status = null;
      int version = 0;
      int assemblyVersion = 0;
      int unpublished = 0;
      int isPro = 0;
      List keywords = null;
      String modelId = null;
      String productId = null;
      String thumbnailImageLink = null;
      String manufactureName = null;
      String mfrLogoLink = null;
      int manufactureId = 0;
      List similarProducts = null;
      String productIntegrationId = null;
      String productVersionIntegrationId = null;
      List statusFlavors = null;
      Integer zipFileLength = null;
      // one bit per element that has been read
      int mask = 0;
      // When the decoder reports sequential decoding, all 22 elements arrive in index order and
      // are read straight through, with no index loop.
      if (input.decodeSequentially()) {
         productName = input.decodeStringElement(desc, 0);
         productVersion = input.decodeStringElement(desc, 1);
         // Nullable elements go through decodeNullableSerializableElement with StringSerializer,
         // so a null in the input yields a null field.
         modelNumber = (String)input.decodeNullableSerializableElement(desc, 2, (DeserializationStrategy)StringSerializer.INSTANCE, (Object)null);
         modelNumberList = (List)input.decodeSerializableElement(desc, 3, (DeserializationStrategy)kSerializerArr[3], (Object)null);
         language = input.decodeStringElement(desc, 4);
         status = input.decodeStringElement(desc, 5);
         version = input.decodeIntElement(desc, 6);
         assemblyVersion = input.decodeIntElement(desc, 7);
         unpublished = input.decodeIntElement(desc, 8);
         isPro = input.decodeIntElement(desc, 9);
         keywords = (List)input.decodeSerializableElement(desc, 10, (DeserializationStrategy)kSerializerArr[10], (Object)null);
         modelId = input.decodeStringElement(desc, 11);
         productId = input.decodeStringElement(desc, 12);
         thumbnailImageLink = (String)input.decodeNullableSerializableElement(desc, 13, (DeserializationStrategy)StringSerializer.INSTANCE, (Object)null);
         manufactureName = input.decodeStringElement(desc, 14);
         mfrLogoLink = (String)input.decodeNullableSerializableElement(desc, 15, (DeserializationStrategy)StringSerializer.INSTANCE, (Object)null);
         manufactureId = input.decodeIntElement(desc, 16);
         // Similar products are read as a nullable list of this same type, so each entry recurses
         // into deserialize.
         similarProducts = (List)input.decodeNullableSerializableElement(desc, 17, (DeserializationStrategy)(new ArrayListSerializer((KSerializer)INSTANCE)), (Object)null);
         productIntegrationId = (String)input.decodeNullableSerializableElement(desc, 18, (DeserializationStrategy)StringSerializer.INSTANCE, (Object)null);
         productVersionIntegrationId = (String)input.decodeNullableSerializableElement(desc, 19, (DeserializationStrategy)StringSerializer.INSTANCE, (Object)null);
         statusFlavors = (List)input.decodeSerializableElement(desc, 20, (DeserializationStrategy)kSerializerArr[20], (Object)null);
         zipFileLength = (Integer)input.decodeNullableSerializableElement(desc, 21, (DeserializationStrategy)IntSerializer.INSTANCE, (Object)null);
         // 4194303 is 2^22 - 1, which sets bits 0 through 21 to record that every element was
         // read.
         mask = 4194303;
      } else {
         boolean reading = true;

         while(reading) {
            // decodeElementIndex yields the next element present in the input, in whatever order
            // the input holds it, or -1 once the structure ends.
            int index = input.decodeElementIndex(desc);
            switch (index) {
               // -1 ends the loop; any element never seen keeps its default value and its mask bit
               // stays clear.
               case -1:
                  reading = false;
                  break;
               case 0:
                  productName = input.decodeStringElement(desc, 0);
                  // Element i sets bit 1 << i; for input holding only product_name and version,
                  // the mask ends as 1 | 64 = 65.
                  mask |= 1;
                  break;
               case 1:
                  productVersion = input.decodeStringElement(desc, 1);
                  mask |= 2;
                  break;
               case 2:
                  // The value read so far is passed as the previous value, so if the same index
                  // appears twice the decoder has the earlier result to hand.
                  modelNumber = (String)input.decodeNullableSerializableElement(desc, 2, (DeserializationStrategy)StringSerializer.INSTANCE, modelNumber);
                  mask |= 4;
                  break;
               case 3:
                  modelNumberList = (List)input.decodeSerializableElement(desc, 3, (DeserializationStrategy)kSerializerArr[3], modelNumberList);
                  mask |= 8;
                  break;
               case 4:
                  language = input.decodeStringElement(desc, 4);
                  mask |= 16;
                  break;
               case 5:
                  status = input.decodeStringElement(desc, 5);
                  mask |= 32;
                  break;
               case 6:
                  version = input.decodeIntElement(desc, 6);
                  mask |= 64;
                  break;
               case 7:
                  assemblyVersion = input.decodeIntElement(desc, 7);
                  mask |= 128;
                  break;
               case 8:
                  unpublished = input.decodeIntElement(desc, 8);
                  mask |= 256;
                  break;
               case 9:
                  isPro = input.decodeIntElement(desc, 9);
                  mask |= 512;
                  break;
               case 10:
                  keywords = (List)input.decodeSerializableElement(desc, 10, (DeserializationStrategy)kSerializerArr[10], keywords);
                  mask |= 1024;
                  break;
               case 11:
                  modelId = input.decodeStringElement(desc, 11);
                  mask |= 2048;
                  break;
               case 12:
                  productId = input.decodeStringElement(desc, 12);
                  mask |= 4096;
                  break;
               case 13:
                  thumbnailImageLink = (String)input.decodeNullableSerializableElement(desc, 13, (DeserializationStrategy)StringSerializer.INSTANCE, thumbnailImageLink);
                  mask |= 8192;
                  break;
               case 14:
                  manufactureName = input.decodeStringElement(desc, 14);
                  mask |= 16384;
                  break;
               case 15:
                  mfrLogoLink = (String)input.decodeNullableSerializableElement(desc, 15, (DeserializationStrategy)StringSerializer.INSTANCE, mfrLogoLink);
                  mask |= 32768;
                  break;
               case 16:
                  manufactureId = input.decodeIntElement(desc, 16);
                  mask |= 65536;
                  break;
               case 17:
                  similarProducts = (List)input.decodeNullableSerializableElement(desc, 17, (DeserializationStrategy)(new ArrayListSerializer((KSerializer)INSTANCE)), similarProducts);
                  mask |= 131072;
                  break;
               case 18:
                  productIntegrationId = (String)input.decodeNullableSerializableElement(desc, 18, (DeserializationStrategy)StringSerializer.INSTANCE, productIntegrationId);
                  mask |= 262144;
                  break;
               case 19:
                  productVersionIntegrationId = (String)input.decodeNullableSerializableElement(desc, 19, (DeserializationStrategy)StringSerializer.INSTANCE, productVersionIntegrationId);
                  mask |= 524288;
                  break;
               case 20:
                  statusFlavors = (List)input.decodeSerializableElement(desc, 20, (DeserializationStrategy)kSerializerArr[20], statusFlavors);
                  mask |= 1048576;
                  break;
               case 21:
                  zipFileLength = (Integer)input.decodeNullableSerializableElement(desc, 21, (DeserializationStrategy)IntSerializer.INSTANCE, zipFileLength);
                  mask |= 2097152;
                  break;
               // An index outside 0 to 21 is reported to ErrorReporter and the method returns null
               // at once, without calling endStructure or building an object.
               default:
                  ErrorReporter.reportUnknownIndex(index);
                  return null;
            }
         }
      }

      // Closes the structure opened by beginStructure before the object is built.
      input.endStructure(desc);
      // The mask travels with the values into the marker-taking constructor so it can see which of
      // the 22 elements were present; the trailing marker argument is null.
      return new MobileProductFromSearch(mask, productName, productVersion, modelNumber, modelNumberList, language, status, version, assemblyVersion, unpublished, isPro, keywords, modelId, productId, thumbnailImageLink, manufactureName, mfrLogoLink, manufactureId, similarProducts, productIntegrationId, productVersionIntegrationId, statusFlavors, zipFileLength, (SerializationConstructorMarker)null);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      // Static setup creates the instance first and passes it to the descriptor, which keeps it as
      // its generated serializer.
      MobileProductFromSearchSerializer serializer = new MobileProductFromSearchSerializer();
      INSTANCE = serializer;
      // The third argument fixes the element count at 22; the addElement calls below must come in
      // index order, since each call takes the next index.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.app.client_api.mobile.model.search.product.MobileProductFromSearch", (GeneratedSerializer)serializer, 22);
      // Each element is added with optional set to true, so a format may omit any of them; the
      // names are the keys used in the encoded form.
      serialDescriptor.addElement("product_name", true);
      serialDescriptor.addElement("product_version", true);
      serialDescriptor.addElement("model_number", true);
      serialDescriptor.addElement("model_number_list", true);
      serialDescriptor.addElement("_language", true);
      serialDescriptor.addElement("status", true);
      serialDescriptor.addElement("version", true);
      serialDescriptor.addElement("assembly_version", true);
      serialDescriptor.addElement("unpublished", true);
      serialDescriptor.addElement("is_pro", true);
      serialDescriptor.addElement("keywords", true);
      serialDescriptor.addElement("model_id", true);
      serialDescriptor.addElement("product_id", true);
      serialDescriptor.addElement("thumbnail_image_link", true);
      serialDescriptor.addElement("manufacture_name", true);
      serialDescriptor.addElement("mfr_logo_link", true);
      serialDescriptor.addElement("manufacture_id", true);
      serialDescriptor.addElement("similar_products", true);
      serialDescriptor.addElement("product_integration_id", true);
      serialDescriptor.addElement("product_version_integration_id", true);
      // Unlike its neighbours this key is in camel case, and it is used exactly as written.
      serialDescriptor.addElement("statusFlavors", true);
      serialDescriptor.addElement("zip_file_length", true);
      descriptor = (SerialDescriptor)serialDescriptor;
   }
}
