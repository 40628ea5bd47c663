/*
 * Reads and writes MyStuffAllProductsDTO as a structure with one optional element, "products", a
 * list whose serializer is the first Lazy in MyStuffAllProductsDTO.serializers. The static block
 * sets the shared instance before building the descriptor, and every method works against that
 * single descriptor. deserialize handles both sequential formats and index-driven formats. It ends
 * with a presence mask (0 or 1) and the decoded list, which go to the DTO constructor. serialize
 * opens the structure and hands the element writes to the DTO's static write method before closing
 * it.
 */
package app.mystuff;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import app.util.ErrorReporter;

public final class MyStuffAllProductsDTOSerializer implements GeneratedSerializer {
   public static final MyStuffAllProductsDTOSerializer serializer;
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // Only one child exists, and its slot 0 lines up with element index 0 of the descriptor. The
      // Lazy is resolved here on first use.
      return new KSerializer[]{(KSerializer)MyStuffAllProductsDTO.serializers[0].getValue()};
   }

   @Override
   public final MyStuffAllProductsDTO deserialize(Decoder decoder) {
      SerialDescriptor desc = getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(desc);
      Lazy[] lazySerializers = MyStuffAllProductsDTO.serializers;
      List products = null;
      boolean sequential = composite.decodeSequentially();
      // bit mask of the elements that were read
      int seen = 1;
      // A sequential decoder reads element 0 in place, so the mask stays at 1. The index loop
      // instead starts from 0 and sets 1 only when "products" is actually read, so absent input
      // leaves products null and the mask 0.
      if(sequential) {
         products = (List)composite.decodeSerializableElement(desc, 0, (DeserializationStrategy)lazySerializers[0].getValue(), null);
      } else {
         seen = 0;
         boolean reading = true;

         while(reading) {
            int index = composite.decodeElementIndex(desc);
            if(index != -1) {
               // Only index 0 exists, so any other index is reported and decoding fails.
               if(index != 0) {
                  ErrorReporter.unknownElement(index);
                  throw new UnknownFieldException(index);
               }

               // The previously decoded list goes back in as the old value, so a duplicate
               // "products" key is decoded with the earlier result available.
               products = (List)composite.decodeSerializableElement(desc, 0, (DeserializationStrategy)lazySerializers[0].getValue(), products);
               seen = 1;
            } else {
               reading = false;
            }
         }
      }

      composite.endStructure(desc);
      return new MyStuffAllProductsDTO(seen, products, null);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.super.typeParametersSerializers();
   }

   public final void serialize(Encoder encoder, MyStuffAllProductsDTO value) {
      SerialDescriptor desc = getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(desc);
      MyStuffAllProductsDTO.write$Self$selteza_release(value, composite, desc);
      composite.endStructure(desc);
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      serialize(encoder, (MyStuffAllProductsDTO)value);
   }

   static {
      MyStuffAllProductsDTOSerializer instance = new MyStuffAllProductsDTOSerializer();
      serializer = instance;
      // The count 1 passed here has to agree with the one addElement call below. Adding an element
      // would mean raising it and handling the new index in deserialize.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.my_stuff.models.product.MyStuffAllProductsDTO", instance, 1);
      generatedDescriptor.addElement("products", true);
      descriptor = generatedDescriptor;
   }
}
