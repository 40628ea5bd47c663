/*
 * Reads and writes a products wrapper, a structure with one optional, nullable list element, using
 * kotlinx.serialization. The static block builds the shared one-element descriptor. deserialize
 * decodes the list either directly or through an index loop and sets bit 1 of a flag word when the
 * list was read. It passes both to the DTO constructor. serialize wraps the DTO's own write method
 * in beginStructure and endStructure.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import pu.ErrorReporter;

public final class MyStuffProductsInfoSerializer implements GeneratedSerializer<MyStuffProductsInfoDTO> {
   public static final MyStuffProductsInfoSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      MyStuffProductsInfoSerializer serializer = new MyStuffProductsInfoSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.my_stuff.models.product.MyStuffProductsInfoDTO", serializer, 1);
      // The element is optional, so input without products ends the loop with flags 0 and products
      // null.
      generatedDescriptor.addElement("products", true);
      descriptor = generatedDescriptor;
   }

   @Override
   public MyStuffProductsInfoDTO deserialize(Decoder decoder) {
      SerialDescriptor descriptor = MyStuffProductsInfoSerializer.descriptor;
      CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
      // Slot 0 of the DTO's lazy serializer array supplies the list serializer, resolved on the
      // first getValue.
      Lazy[] childSerializers = MyStuffProductsInfoDTO.childSerializers;
      List products;
      // one bit per element that was read
      int flags;
      if (beginStructure.decodeSequentially()) {
         products = (List)beginStructure.decodeNullableSerializableElement(descriptor, 0, (DeserializationStrategy)childSerializers[0].getValue(), null);
         // Sequential mode guarantees that element 0 was read, so its single bit is set directly.
         flags = 1;
      } else {
         boolean decoding = true;
         flags = 0;
         products = null;

         while(decoding) {
            int elementIndex = beginStructure.decodeElementIndex(descriptor);
            if (elementIndex != -1) {
               // Only index 0 exists; any other index goes to ErrorReporter.unknownField, and if
               // that returns, the method returns null.
               if (elementIndex != 0) {
                  ErrorReporter.unknownField(elementIndex);
                  return null;
               } else {
                  // The list read so far is passed as previousValue, so a repeated products key is
                  // decoded with the earlier value available.
                  List decoded = (List)beginStructure.decodeNullableSerializableElement(descriptor, 0, (DeserializationStrategy)childSerializers[0].getValue(), products);
                  flags |= 1;
                  products = decoded;
               }
            } else {
               decoding = false;
            }
         }
      }

      beginStructure.endStructure(descriptor);
      return new MyStuffProductsInfoDTO(flags, products, null);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public void serialize(Encoder encoder, MyStuffProductsInfoDTO value) {
      SerialDescriptor descriptor = MyStuffProductsInfoSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      MyStuffProductsInfoDTO.write$Self$selteza_release(value, output, descriptor);
      output.endStructure(descriptor);
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.super.typeParametersSerializers();
   }

   @Override
   public KSerializer[] childSerializers() {
      // Wrapped with getNullable so the child serializer matches the nullable decode used for
      // index 0.
      return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer)MyStuffProductsInfoDTO.childSerializers[0].getValue())};
   }
}
