/*
 * Reads and writes a five-element step structure with kotlinx.serialization. Indices 0 to 2 are
 * the string id, description and index, 3 is a nullable string name, and 4 is a nullable list of
 * step parts. The static descriptor fixes those indices for every method. deserialize starts from
 * local defaults and then reads either all elements in order or each index the decoder reports. It
 * sets one flag bit per element, and the flags and values go to the DTO constructor. serialize
 * leaves field writing to the DTO's own write method.
 */
package app.product;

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
import kotlinx.serialization.internal.StringSerializer;
import pu.ErrorReporter;

public final class OldStepDtoSerializer implements GeneratedSerializer<OldStepDTO> {
   public static final OldStepDtoSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      OldStepDtoSerializer serializer = new OldStepDtoSerializer();
      INSTANCE = serializer;
      // The addElement order below defines indices 0 to 4, and with them the flag bits 1, 2, 4, 8
      // and 16.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.data.product.models.OldStepDTO", serializer, 5);
      generatedDescriptor.addElement("id", true);
      generatedDescriptor.addElement("description", true);
      generatedDescriptor.addElement("index", true);
      generatedDescriptor.addElement("name", true);
      generatedDescriptor.addElement("stepparts", true);
      descriptor = generatedDescriptor;
   }

   @Override
   public OldStepDTO deserialize(Decoder decoder) {
      SerialDescriptor descriptor = OldStepDtoSerializer.descriptor;
      CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
      // Slot 4 of the DTO's lazy serializer array holds the step-parts list serializer.
      Lazy[] serializers = OldStepDTO.serializers;
      // All locals start at their defaults here, before the mode check, so both paths share them.
      boolean decoding = true;
      String name = null;
      List stepParts = null;
      // one bit per element that was read
      int flags = 0;
      String index = null;
      String id = null;
      String description = null;
      if (beginStructure.decodeSequentially()) {
         id = beginStructure.decodeStringElement(descriptor, 0);
         description = beginStructure.decodeStringElement(descriptor, 1);
         index = beginStructure.decodeStringElement(descriptor, 2);
         name = beginStructure.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, null);
         stepParts = (List)beginStructure.decodeNullableSerializableElement(descriptor, 4, (DeserializationStrategy)serializers[4].getValue(), null);
         // Sequential mode reads every element, so all five bits are set: 31 = 1|2|4|8|16.
         flags = 31;
      } else {
         while(decoding) {
            // decodeElementIndex yields the next element's index, or -1 at the end. Example: input
            // with only id and name gives flags 1|8 = 9 and leaves description, index and
            // stepParts null.
            int elementIndex = beginStructure.decodeElementIndex(descriptor);
            switch (elementIndex) {
               case -1:
                  decoding = false;
                  break;
               case 0:
                  id = beginStructure.decodeStringElement(descriptor, 0);
                  flags |= 1;
                  break;
               case 1:
                  description = beginStructure.decodeStringElement(descriptor, 1);
                  flags |= 2;
                  break;
               case 2:
                  index = beginStructure.decodeStringElement(descriptor, 2);
                  flags |= 4;
                  break;
               case 3:
                  // name and stepParts pass their earlier values as previousValue, so a repeated
                  // key is decoded with the prior value at hand.
                  name = beginStructure.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, name);
                  flags |= 8;
                  break;
               case 4:
                  stepParts = (List)beginStructure.decodeNullableSerializableElement(descriptor, 4, (DeserializationStrategy)serializers[4].getValue(), stepParts);
                  flags |= 16;
                  break;
               default:
                  // Unknown indices go to ErrorReporter.unknownField; if that returns, deserialize
                  // returns null.
                  ErrorReporter.unknownField(elementIndex);
                  return null;
            }
         }
      }

      beginStructure.endStructure(descriptor);
      return new OldStepDTO(flags, id, description, index, name, stepParts, null);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public void serialize(Encoder encoder, OldStepDTO value) {
      SerialDescriptor descriptor = OldStepDtoSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      OldStepDTO.write$Self$bilt_data_release(value, output, descriptor);
      output.endStructure(descriptor);
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.super.typeParametersSerializers();
   }

   @Override
   public KSerializer[] childSerializers() {
      Lazy[] serializers = OldStepDTO.serializers;
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      KSerializer nameSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer stepPartsSerializer = BuiltinSerializersKt.getNullable((KSerializer)serializers[4].getValue());
      // The same string serializer instance fills indices 0 to 2, and the list serializer is made
      // nullable to match index 4.
      KSerializer[] children = new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, nameSerializer, stepPartsSerializer};
      return children;
   }
}
