/*
 * Reads and writes a three-element product info structure with kotlinx.serialization. The elements
 * are a nullable string at index 0, an int at index 1 and a nullable list at index 2. The static
 * block builds one shared descriptor, and its element order fixes those indices for every method
 * below. deserialize either reads all three in order or loops over the indices the decoder
 * reports. It records each element read as a bit in a flag word that goes to the DTO constructor.
 * serialize lets the DTO's own write method fill the structure.
 */
package app.mystuff;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import pu.ErrorReporter;

public final class MyStuffProductInfoSerializer implements GeneratedSerializer<MyStuffProductInfoDTO> {
   /**
    * Single shared instance; it is created before the descriptor because the descriptor is built
    * with a reference to it.
    */
   public static final MyStuffProductInfoSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      MyStuffProductInfoSerializer serializer = new MyStuffProductInfoSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.my_stuff.models.product.MyStuffProductInfoDTO", serializer, 3);
      // The true argument marks each element optional, so input may omit it; on the loop path the
      // element then keeps its default and its flag bit stays clear.
      generatedDescriptor.addElement("productIntegrationId", true);
      generatedDescriptor.addElement("assemblyVersion", true);
      generatedDescriptor.addElement("statusFlavors", true);
      descriptor = generatedDescriptor;
   }

   @Override
   public MyStuffProductInfoDTO deserialize(Decoder decoder) {
      SerialDescriptor descriptor = MyStuffProductInfoSerializer.descriptor;
      CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
      // These are lazy serializers held by the DTO; slot 2 resolves the list serializer only when
      // getValue is first called.
      Lazy[] serializers = MyStuffProductInfoDTO.serializers;
      // one bit per element that was read
      int flags;
      int assemblyVersion;
      List statusFlavors;
      String productIntegrationId;
      // When the decoder promises every element in index order, no index loop is needed and all
      // bits are set: 7 is 1|2|4.
      if (beginStructure.decodeSequentially()) {
         productIntegrationId = beginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, null);
         assemblyVersion = beginStructure.decodeIntElement(descriptor, 1);
         statusFlavors = (List)beginStructure.decodeNullableSerializableElement(descriptor, 2, (DeserializationStrategy)serializers[2].getValue(), null);
         flags = 7;
      } else {
         boolean decoding = true;
         productIntegrationId = null;
         flags = 0;
         assemblyVersion = 0;
         statusFlavors = null;

         while(decoding) {
            int elementIndex = beginStructure.decodeElementIndex(descriptor);
            // -1 is the end-of-structure index from decodeElementIndex and stops the loop.
            // Example: input with only elements 0 and 2 gives flags 1|4 = 5, and assemblyVersion
            // stays 0.
            if (elementIndex != -1) {
               if (elementIndex != 0) {
                  if (elementIndex != 1) {
                     if (elementIndex != 2) {
                        // An index outside 0..2 goes to ErrorReporter.unknownField; if that call
                        // returns, this method returns null without building a DTO.
                        ErrorReporter.unknownField(elementIndex);
                        return null;
                     } else {
                        // The list read so far is passed as previousValue, so a repeated key is
                        // decoded with the earlier value at hand.
                        List decoded = (List)beginStructure.decodeNullableSerializableElement(descriptor, 2, (DeserializationStrategy)serializers[2].getValue(), statusFlavors);
                        flags |= 4;
                        statusFlavors = decoded;
                     }
                  } else {
                     assemblyVersion = beginStructure.decodeIntElement(descriptor, 1);
                     flags |= 2;
                  }
               } else {
                  productIntegrationId = beginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, productIntegrationId);
                  flags |= 1;
               }
            } else {
               decoding = false;
            }
         }
      }

      // Pairs with beginStructure above and runs after either decoding path.
      beginStructure.endStructure(descriptor);
      return new MyStuffProductInfoDTO(flags, productIntegrationId, assemblyVersion, statusFlavors, null);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public void serialize(Encoder encoder, MyStuffProductInfoDTO value) {
      SerialDescriptor descriptor = MyStuffProductInfoSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      MyStuffProductInfoDTO.write$Self$selteza_release(value, output, descriptor);
      output.endStructure(descriptor);
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.super.typeParametersSerializers();
   }

   @Override
   public KSerializer[] childSerializers() {
      Lazy[] serializers = MyStuffProductInfoDTO.serializers;
      KSerializer idSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      // The slots must line up with the descriptor indices; getNullable wraps the list serializer
      // to match the nullable element decoded at index 2.
      KSerializer flavorsSerializer = BuiltinSerializersKt.getNullable((KSerializer)serializers[2].getValue());
      KSerializer[] children = new KSerializer[3];
      children[0] = idSerializer;
      children[1] = IntSerializer.INSTANCE;
      children[2] = flavorsSerializer;
      return children;
   }
}
