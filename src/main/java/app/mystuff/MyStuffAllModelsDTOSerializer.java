/*
 * Reads and writes MyStuffAllModelsDTO as a structure with one optional element, "models", whose
 * list serializer is the first Lazy in MyStuffAllModelsDTO.serializers. The static block creates
 * the shared instance first and the descriptor second. getDescriptor returns that descriptor, and
 * both directions open and close the structure with it. Decoding reads element 0 directly when the
 * format decodes sequentially; otherwise it loops over element indices until DECODE_DONE (-1). It
 * then passes a presence mask and the list to the DTO constructor. Encoding leaves the element
 * writes to the DTO's static write method.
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

public final class MyStuffAllModelsDTOSerializer implements GeneratedSerializer {
   public static final MyStuffAllModelsDTOSerializer serializer;
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // The array position matches the element index, so the list serializer sits at 0, as
      // "models" does in the descriptor.
      return new KSerializer[]{(KSerializer)MyStuffAllModelsDTO.serializers[0].getValue()};
   }

   @Override
   public final MyStuffAllModelsDTO deserialize(Decoder decoder) {
      SerialDescriptor desc = getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(desc);
      Lazy[] lazySerializers = MyStuffAllModelsDTO.serializers;
      List models = null;
      boolean sequential = composite.decodeSequentially();
      // bit mask of the elements that were read
      int seen = 1;
      // In sequential mode the single element is read without asking for its index, so the mask
      // keeps its value 1. In the loop the mask starts at 0 and becomes 1 only if "models"
      // arrives; otherwise models stays null.
      if(sequential) {
         models = (List)composite.decodeSerializableElement(desc, 0, (DeserializationStrategy)lazySerializers[0].getValue(), null);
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

               // If "models" appears more than once, the list decoded so far is passed in as the
               // previous value.
               models = (List)composite.decodeSerializableElement(desc, 0, (DeserializationStrategy)lazySerializers[0].getValue(), models);
               seen = 1;
            } else {
               reading = false;
            }
         }
      }

      composite.endStructure(desc);
      return new MyStuffAllModelsDTO(seen, models, null);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.super.typeParametersSerializers();
   }

   public final void serialize(Encoder encoder, MyStuffAllModelsDTO value) {
      SerialDescriptor desc = getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(desc);
      MyStuffAllModelsDTO.write$Self$selteza_release(value, composite, desc);
      composite.endStructure(desc);
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      serialize(encoder, (MyStuffAllModelsDTO)value);
   }

   static {
      MyStuffAllModelsDTOSerializer instance = new MyStuffAllModelsDTOSerializer();
      serializer = instance;
      // The last argument, 1, is the element count and must match the single addElement call. The
      // true flag marks "models" as optional in the descriptor.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.my_stuff.models.product.MyStuffAllModelsDTO", instance, 1);
      generatedDescriptor.addElement("models", true);
      descriptor = generatedDescriptor;
   }
}
