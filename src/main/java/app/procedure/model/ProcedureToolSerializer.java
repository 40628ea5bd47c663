/*
 * Reads and writes ProcedureTool as a seven-element structure with snake_case element names. The
 * elements are an int id, a name, an optional image URL string, two booleans, an optional external
 * file id, and an optional nested ToolAttribute. The nested value is handled by
 * ToolAttributeSerializer.serializer, wrapped as nullable. The static block creates the shared
 * instance and its descriptor, whose addElement order fixes the indices used in deserialize and
 * childSerializers. deserialize gathers values and a presence bit mask for the ProcedureTool
 * constructor. serialize wraps the class's static write method in beginStructure and endStructure.
 */
package app.procedure.model;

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

import app.util.ErrorReporter;

public final class ProcedureToolSerializer implements GeneratedSerializer {
   public static final ProcedureToolSerializer serializer;
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      KSerializer imageUrlSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer externalFileIdSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer attributesSerializer = BuiltinSerializersKt.getNullable(ToolAttributeSerializer.serializer);
      // The order here is the element index order: 0 IntSerializer, 1 String, 2 nullable String, 3
      // and 4 Boolean, 5 nullable String, 6 nullable ToolAttribute.
      return new KSerializer[]{IntSerializer.INSTANCE, stringSerializer, imageUrlSerializer, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, externalFileIdSerializer, attributesSerializer};
   }

   @Override
   public final ProcedureTool deserialize(Decoder decoder) {
      SerialDescriptor desc = getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(desc);
      // bit mask of the elements that were read
      int seen;
      int toolId;
      String name;
      String imageUrl;
      boolean included;
      boolean optional;
      String externalFileId;
      ToolAttribute attributes;
      // In sequential mode all seven elements are read in order, so the mask is 127, bits 0 to 6.
      if(composite.decodeSequentially()) {
         toolId = composite.decodeIntElement(desc, 0);
         name = composite.decodeStringElement(desc, 1);
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         imageUrl = composite.decodeNullableSerializableElement(desc, 2, stringSerializer, null);
         included = composite.decodeBooleanElement(desc, 3);
         optional = composite.decodeBooleanElement(desc, 4);
         externalFileId = composite.decodeNullableSerializableElement(desc, 5, stringSerializer, null);
         // The nested attributes object is decoded by ToolAttributeSerializer's shared instance
         // and may be null.
         attributes = (ToolAttribute)composite.decodeNullableSerializableElement(desc, 6, ToolAttributeSerializer.serializer, null);
         seen = 127;
      } else {
         boolean reading = true;
         // Missing elements keep these defaults: 0 for toolId, false for the booleans, null for
         // the strings and attributes.
         toolId = 0;
         optional = false;
         seen = 0;
         name = null;
         imageUrl = null;
         externalFileId = null;
         included = false;
         attributes = null;

         while(reading) {
            int index = composite.decodeElementIndex(desc);
            switch(index) {
            case -1:
               reading = false;
               break;
            case 0:
               toolId = composite.decodeIntElement(desc, 0);
               // Each branch sets bit 1 << index. Input with only tool_id, name and included
               // leaves the mask at 1 | 2 | 8 = 11.
               seen |= 1;
               break;
            case 1:
               name = composite.decodeStringElement(desc, 1);
               seen |= 2;
               break;
            case 2:
               imageUrl = composite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, imageUrl);
               seen |= 4;
               break;
            case 3:
               included = composite.decodeBooleanElement(desc, 3);
               seen |= 8;
               break;
            case 4:
               optional = composite.decodeBooleanElement(desc, 4);
               seen |= 16;
               break;
            case 5:
               externalFileId = composite.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, externalFileId);
               seen |= 32;
               break;
            case 6:
               attributes = (ToolAttribute)composite.decodeNullableSerializableElement(desc, 6, ToolAttributeSerializer.serializer, attributes);
               seen |= 64;
               break;
            default:
               ErrorReporter.unknownElement(index);
               return null;
            }
         }
      }

      composite.endStructure(desc);
      return new ProcedureTool(seen, toolId, name, imageUrl, included, optional, externalFileId, attributes, null);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public final void serialize(Encoder encoder, ProcedureTool value) {
      SerialDescriptor desc = getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(desc);
      ProcedureTool.write$Self$common_release(value, composite, desc);
      composite.endStructure(desc);
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      serialize(encoder, (ProcedureTool)value);
   }

   static {
      ProcedureToolSerializer instance = new ProcedureToolSerializer();
      serializer = instance;
      // The count 7 matches the seven addElement calls. Element names such as "tool_id" are the
      // keys expected in the input, and each true flag marks its element optional.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.app.client_api.common.entity.procedure.ProcedureTool", instance, 7);
      generatedDescriptor.addElement("tool_id", true);
      generatedDescriptor.addElement("name", true);
      generatedDescriptor.addElement("image_url", true);
      generatedDescriptor.addElement("included", true);
      generatedDescriptor.addElement("optional", true);
      generatedDescriptor.addElement("external_file_id", true);
      generatedDescriptor.addElement("attributes", true);
      descriptor = generatedDescriptor;
   }
}
