/*
 * Reads and writes a five-element step structure with kotlinx.serialization. The elements are an
 * int id, a string description, an int index, a nullable string name and a nullable list of step
 * parts, at indices 0 to 4. The element names are the same as in OldStepDtoSerializer, but here id
 * and index are decoded as ints. The static descriptor fixes the indices. deserialize builds a
 * flag word with one bit per element read and passes it with the values to the DTO constructor,
 * and serialize delegates to the DTO's write method.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import pu.ErrorReporter;

public final class StepDtoSerializer implements GeneratedSerializer<StepDTO> {
   public static final StepDtoSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      StepDtoSerializer serializer = new StepDtoSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.data.product.models.StepDTO", serializer, 5);
      generatedDescriptor.addElement("id", true);
      generatedDescriptor.addElement("description", true);
      generatedDescriptor.addElement("index", true);
      generatedDescriptor.addElement("name", true);
      generatedDescriptor.addElement("stepparts", true);
      descriptor = generatedDescriptor;
   }

   @Override
   public StepDTO deserialize(Decoder decoder) {
      SerialDescriptor descriptor = StepDtoSerializer.descriptor;
      CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
      // Slot 4 of the DTO's lazy childSerializers array supplies the step-parts list serializer,
      // resolved on the first getValue.
      Lazy[] childSerializers = StepDTO.childSerializers;
      List stepParts;
      String description;
      int id;
      // one bit per element that was read
      int flags;
      int index;
      String name;
      // When the decoder reads in order, every element is present and flags is 31 (bits 1 through
      // 16).
      if (beginStructure.decodeSequentially()) {
         id = beginStructure.decodeIntElement(descriptor, 0);
         description = beginStructure.decodeStringElement(descriptor, 1);
         index = beginStructure.decodeIntElement(descriptor, 2);
         name = beginStructure.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, null);
         stepParts = (List)beginStructure.decodeNullableSerializableElement(descriptor, 4, (DeserializationStrategy)childSerializers[4].getValue(), null);
         flags = 31;
      } else {
         boolean decoding = true;
         // Loop defaults: ints start at 0 and references at null, and the DTO receives these for
         // any element the input omits.
         id = 0;
         flags = 0;
         description = null;
         index = 0;
         name = null;
         stepParts = null;

         while(decoding) {
            int elementIndex = beginStructure.decodeElementIndex(descriptor);
            // Each reported index sets its own bit. Example: input holding only description and
            // stepparts gives flags 2|16 = 18, with id and index 0.
            switch (elementIndex) {
               case -1:
                  decoding = false;
                  break;
               case 0:
                  id = beginStructure.decodeIntElement(descriptor, 0);
                  flags |= 1;
                  break;
               case 1:
                  description = beginStructure.decodeStringElement(descriptor, 1);
                  flags |= 2;
                  break;
               case 2:
                  index = beginStructure.decodeIntElement(descriptor, 2);
                  flags |= 4;
                  break;
               case 3:
                  name = beginStructure.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, name);
                  flags |= 8;
                  break;
               case 4:
                  // The list read so far is passed as previousValue, so a repeated stepparts key
                  // is decoded with it at hand.
                  List decoded = (List)beginStructure.decodeNullableSerializableElement(descriptor, 4, (DeserializationStrategy)childSerializers[4].getValue(), stepParts);
                  flags |= 16;
                  stepParts = decoded;
                  break;
               default:
                  // An index outside 0..4 goes to ErrorReporter.unknownField; if that returns, the
                  // result is null.
                  ErrorReporter.unknownField(elementIndex);
                  return null;
            }
         }
      }

      // Reached on both paths, this closes the structure opened by beginStructure before the DTO
      // is built.
      beginStructure.endStructure(descriptor);
      return new StepDTO(flags, id, description, index, name, stepParts, null);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public void serialize(Encoder encoder, StepDTO value) {
      SerialDescriptor descriptor = StepDtoSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // The DTO's own write method writes each field against this descriptor between the begin and
      // end calls.
      StepDTO.write$Self$bilt_data_release(value, output, descriptor);
      output.endStructure(descriptor);
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.super.typeParametersSerializers();
   }

   @Override
   public KSerializer[] childSerializers() {
      Lazy[] childSerializers = StepDTO.childSerializers;
      KSerializer nameSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      KSerializer stepPartsSerializer = BuiltinSerializersKt.getNullable((KSerializer)childSerializers[4].getValue());
      // Slot order must match the descriptor: int, string, int, nullable string, nullable list.
      KSerializer[] children = new KSerializer[5];
      children[0] = IntSerializer.INSTANCE;
      children[1] = StringSerializer.INSTANCE;
      children[2] = IntSerializer.INSTANCE;
      children[3] = nameSerializer;
      children[4] = stepPartsSerializer;
      return children;
   }
}
