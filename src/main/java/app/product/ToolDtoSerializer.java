/*
 * Reads and writes a five-element tool structure with kotlinx.serialization. Indices 0 to 4 hold
 * the image file name and name strings, the optional and included booleans, and a sizes list. No
 * element is nullable, and the list is read with the serializer in slot 4 of the DTO's lazy
 * serializer array. deserialize sets one flag bit per element read and passes the flags and values
 * to the DTO constructor. serialize delegates to the DTO's write method between beginStructure and
 * endStructure.
 */
package app.product;

import java.util.List;

import kotlin.Lazy;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import pu.ErrorReporter;

public final class ToolDtoSerializer implements GeneratedSerializer<ToolDto> {
   public static final ToolDtoSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      ToolDtoSerializer serializer = new ToolDtoSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.data.product.models.ToolDto", serializer, 5);
      // The image file name uses a snake_case serial name, and every element is marked optional,
      // so any of them may be absent from input.
      generatedDescriptor.addElement("image_file_name", true);
      generatedDescriptor.addElement("name", true);
      generatedDescriptor.addElement("optional", true);
      generatedDescriptor.addElement("included", true);
      generatedDescriptor.addElement("sizes", true);
      descriptor = generatedDescriptor;
   }

   @Override
   public ToolDto deserialize(Decoder decoder) {
      SerialDescriptor descriptor = ToolDtoSerializer.descriptor;
      CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
      Lazy[] serializers = ToolDto.serializers;
      List sizes;
      String imageFileName;
      // one bit per element that was read
      int flags;
      String name;
      boolean included;
      boolean optional;
      // Sequential mode decodes all five elements in order, so flags is 31.
      if (beginStructure.decodeSequentially()) {
         imageFileName = beginStructure.decodeStringElement(descriptor, 0);
         name = beginStructure.decodeStringElement(descriptor, 1);
         optional = beginStructure.decodeBooleanElement(descriptor, 2);
         included = beginStructure.decodeBooleanElement(descriptor, 3);
         sizes = (List)beginStructure.decodeSerializableElement(descriptor, 4, (DeserializationStrategy)serializers[4].getValue(), null);
         flags = 31;
      } else {
         boolean decoding = true;
         sizes = null;
         imageFileName = null;
         flags = 0;
         name = null;
         // Loop defaults: both booleans false and the strings and list null, for elements the
         // input does not carry.
         included = false;
         optional = false;

         while(decoding) {
            int elementIndex = beginStructure.decodeElementIndex(descriptor);
            // Example: input with only name and included gives flags 2|8 = 10, optional false and
            // sizes null.
            switch (elementIndex) {
               case -1:
                  decoding = false;
                  break;
               case 0:
                  imageFileName = beginStructure.decodeStringElement(descriptor, 0);
                  flags |= 1;
                  break;
               case 1:
                  name = beginStructure.decodeStringElement(descriptor, 1);
                  flags |= 2;
                  break;
               case 2:
                  optional = beginStructure.decodeBooleanElement(descriptor, 2);
                  flags |= 4;
                  break;
               case 3:
                  included = beginStructure.decodeBooleanElement(descriptor, 3);
                  flags |= 8;
                  break;
               case 4:
                  // Non-nullable decode of the list, passing the sizes read so far as
                  // previousValue for a repeated key.
                  List decoded = (List)beginStructure.decodeSerializableElement(descriptor, 4, (DeserializationStrategy)serializers[4].getValue(), sizes);
                  flags |= 16;
                  sizes = decoded;
                  break;
               default:
                  // Unknown indices go to ErrorReporter.unknownField; if that returns, deserialize
                  // returns null.
                  ErrorReporter.unknownField(elementIndex);
                  return null;
            }
         }
      }

      // Closes the structure on both decoding paths before the DTO is built.
      beginStructure.endStructure(descriptor);
      return new ToolDto(flags, imageFileName, name, optional, included, sizes, null);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public void serialize(Encoder encoder, ToolDto value) {
      SerialDescriptor descriptor = ToolDtoSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // The DTO's own write method writes the field values against this descriptor.
      ToolDto.write$Self$bilt_data_release(value, output, descriptor);
      output.endStructure(descriptor);
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.super.typeParametersSerializers();
   }

   @Override
   public KSerializer[] childSerializers() {
      Lazy[] serializers = ToolDto.serializers;
      // The list serializer is not wrapped with getNullable, matching the non-nullable decode at
      // index 4; the two booleans sit at indices 2 and 3.
      KSerializer[] children = new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, (KSerializer)serializers[4].getValue()};
      return children;
   }
}
