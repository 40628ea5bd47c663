/*
 * Converts ToolsDTO to and from a kotlinx.serialization structure of five nullable, optional
 * elements: two Booleans (optional and included), a nested attributes object, and two Strings
 * (image_url and name). The nested object is read and written through
 * ToolAttributesDTOSerializer.INSTANCE, so that class's descriptor and decoding rules apply inside
 * element 2. deserialize reads the elements in order or by reported index, sets a bit in a mask
 * for each element read, and passes the mask and values to the DTO constructor. serialize brackets
 * the DTO's own field writing with structure calls.
 */
package api.dto;

import com.galvelio.selteza.api.product.models.ToolAttributesDTO;
import com.galvelio.selteza.api.product.models.ToolsDTO;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import errors.ErrorReporter;

public final class ToolsDTOSerializer implements GeneratedSerializer<ToolsDTO> {
   public static final ToolsDTOSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   /**
    * The returned order must match the descriptor: the two Booleans, then the nested attributes,
    * then two Strings, each wrapped as nullable.
    */
   public KSerializer[] childSerializers() {
      BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
      KSerializer optionalSerializer = BuiltinSerializersKt.getNullable((KSerializer)booleanSerializer);
      KSerializer includedSerializer = BuiltinSerializersKt.getNullable((KSerializer)booleanSerializer);
      // Referencing ToolAttributesDTOSerializer.INSTANCE runs that class's static initializer if
      // it has not run yet, which builds its descriptor.
      KSerializer attributesSerializer = BuiltinSerializersKt.getNullable((KSerializer)ToolAttributesDTOSerializer.INSTANCE);
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{optionalSerializer, includedSerializer, attributesSerializer, BuiltinSerializersKt.getNullable((KSerializer)stringSerializer), BuiltinSerializersKt.getNullable((KSerializer)stringSerializer)};
   }

   public ToolsDTO deserialize(Decoder decoder) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      // Each value stays null if its element is absent.
      Boolean optional = null;
      Boolean included = null;
      ToolAttributesDTO attributes = null;
      String imageUrl = null;
      String name = null;
      // bit mask of the elements that were decoded
      int seen;
      if (composite.decodeSequentially()) {
         BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
         optional = composite.decodeNullableSerializableElement(descriptor, 0, booleanSerializer, null);
         included = composite.decodeNullableSerializableElement(descriptor, 1, booleanSerializer, null);
         // The nested object is decoded by ToolAttributesDTOSerializer.deserialize. If that
         // returns null, attributes is null here too, while the sequential mask below still counts
         // it as present.
         attributes = composite.decodeNullableSerializableElement(descriptor, 2, ToolAttributesDTOSerializer.INSTANCE, null);
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         imageUrl = composite.decodeNullableSerializableElement(descriptor, 3, stringSerializer, null);
         name = composite.decodeNullableSerializableElement(descriptor, 4, stringSerializer, null);
         // 31 is 2^5 − 1, which marks all five elements as present.
         seen = 31;
      } else {
         boolean decoding = true;
         seen = 0;

         while(decoding) {
            int index = composite.decodeElementIndex(descriptor);
            // -1 ends the loop, 0 to 4 each decode one element, and any other index reaches the
            // default case.
            switch(index) {
            case -1:
               decoding = false;
               break;
            case 0:
               optional = composite.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, optional);
               seen |= 1;
               break;
            case 1:
               included = composite.decodeNullableSerializableElement(descriptor, 1, BooleanSerializer.INSTANCE, included);
               seen |= 2;
               break;
            case 2:
               // The previous attributes value is passed along in case the key repeats.
               attributes = composite.decodeNullableSerializableElement(descriptor, 2, ToolAttributesDTOSerializer.INSTANCE, attributes);
               seen |= 4;
               break;
            case 3:
               imageUrl = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, imageUrl);
               seen |= 8;
               break;
            case 4:
               name = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, name);
               // name is index 4, so it sets bit 16. For example, input with only included and
               // name gives 2 | 16 = 18.
               seen |= 16;
               break;
            default:
               // Any unknown index is reported, and deserialize returns null instead of a
               // ToolsDTO.
               ErrorReporter.reportUnknownIndex(index);
               return null;
            }
         }
      }

      composite.endStructure(descriptor);
      // Arguments follow descriptor order after the mask; the final argument is null.
      return new ToolsDTO(seen, optional, included, attributes, imageUrl, name, null);
   }

   public void serialize(Encoder encoder, ToolsDTO value) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      // The DTO writes its own elements, including the nested attributes, between the begin and
      // end calls.
      ToolsDTO.write$Self$selteza_release(value, composite, descriptor);
      composite.endStructure(descriptor);
   }

   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.super.typeParametersSerializers();
   }

   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      // INSTANCE is set before the descriptor because the descriptor constructor receives it.
      INSTANCE = new ToolsDTOSerializer();
      // The element count of 5 must match the addElement calls below and the childSerializers
      // length.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.product.models.ToolsDTO", INSTANCE, 5);
      // Each element is marked optional, so any of the five keys may be absent from input.
      generatedDescriptor.addElement("optional", true);
      generatedDescriptor.addElement("included", true);
      generatedDescriptor.addElement("attributes", true);
      generatedDescriptor.addElement("image_url", true);
      generatedDescriptor.addElement("name", true);
      descriptor = generatedDescriptor;
   }
}
