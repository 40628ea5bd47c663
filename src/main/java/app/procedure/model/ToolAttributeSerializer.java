/*
 * Reads and writes ToolAttribute as a structure with one optional element, "sizes", a list. The
 * static block creates the shared instance and the descriptor that every method uses.
 * ProcedureToolSerializer uses that instance as the serializer for its nested attributes.
 * deserialize reads "sizes" either directly in sequential mode or through the element-index loop,
 * tracking presence in a 0-or-1 mask. serialize brackets the class's static write method with
 * beginStructure and endStructure.
 */
package app.procedure.model;

import java.util.List;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import app.util.ErrorReporter;

public final class ToolAttributeSerializer implements GeneratedSerializer {
   public static final ToolAttributeSerializer serializer;
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // ToolAttribute.serializers holds KSerializer objects directly, not Lazy wrappers, so slot 0
      // is used without calling getValue.
      return new KSerializer[]{ToolAttribute.serializers[0]};
   }

   @Override
   public final ToolAttribute deserialize(Decoder decoder) {
      SerialDescriptor desc = getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(desc);
      KSerializer[] elementSerializers = ToolAttribute.serializers;
      List sizes = null;
      boolean sequential = composite.decodeSequentially();
      // bit mask of the elements that were read
      int seen = 1;
      // Sequential decoding reads element 0 without checking for it, so the mask stays 1. The loop
      // starts the mask at 0 and sets it to 1 only when "sizes" is read.
      if(sequential) {
         sizes = (List)composite.decodeSerializableElement(desc, 0, (DeserializationStrategy)elementSerializers[0], null);
      } else {
         seen = 0;
         boolean reading = true;

         while(reading) {
            int index = composite.decodeElementIndex(desc);
            if(index != -1) {
               if(index != 0) {
                  ErrorReporter.unknownElement(index);
                  return null;
               }

               // The earlier list is passed in as the previous value, so a duplicate "sizes" key
               // is decoded with that list available.
               sizes = (List)composite.decodeSerializableElement(desc, 0, (DeserializationStrategy)elementSerializers[0], sizes);
               seen = 1;
            } else {
               reading = false;
            }
         }
      }

      composite.endStructure(desc);
      return new ToolAttribute(seen, sizes, null);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public final void serialize(Encoder encoder, ToolAttribute value) {
      SerialDescriptor desc = getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(desc);
      ToolAttribute.write$Self$common_release(value, composite, desc);
      composite.endStructure(desc);
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      serialize(encoder, (ToolAttribute)value);
   }

   static {
      ToolAttributeSerializer instance = new ToolAttributeSerializer();
      serializer = instance;
      // The element count 1 must match the single addElement call that follows.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.app.client_api.common.entity.procedure.ToolAttribute", instance, 1);
      generatedDescriptor.addElement("sizes", true);
      descriptor = generatedDescriptor;
   }
}
