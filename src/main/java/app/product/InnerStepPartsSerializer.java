/*
 * Reads and writes a key/value pair structure with kotlinx.serialization. It holds a nullable
 * string named Key at index 0 and an int named Value at index 1. The shared descriptor built in
 * the static block fixes those indices for deserialize, serialize and childSerializers.
 * deserialize records each element read as a bit in a flag word and passes it to the DTO
 * constructor along with the values.
 */
package app.product;

import com.galvelio.data.product.models.InnerStepPartsDTO;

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

public final class InnerStepPartsSerializer implements GeneratedSerializer<InnerStepPartsDTO> {
   public static final InnerStepPartsSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      InnerStepPartsSerializer serializer = new InnerStepPartsSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.data.product.models.InnerStepPartsDTO", serializer, 2);
      // These capitalised serial names are the names that decoders match input elements against.
      generatedDescriptor.addElement("Key", true);
      generatedDescriptor.addElement("Value", true);
      descriptor = generatedDescriptor;
   }

   @Override
   public InnerStepPartsDTO deserialize(Decoder decoder) {
      SerialDescriptor descriptor = InnerStepPartsSerializer.descriptor;
      CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
      // one bit per element that was read
      int flags;
      int value;
      String key;
      // In sequential mode both elements arrive in order, so flags is 3 (1|2).
      if (beginStructure.decodeSequentially()) {
         key = beginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, null);
         value = beginStructure.decodeIntElement(descriptor, 1);
         flags = 3;
      } else {
         boolean decoding = true;
         key = null;
         flags = 0;
         value = 0;

         // On the loop path each reported index sets its own bit. Example: input carrying only
         // Value gives flags 2, with key null and value as read.
         while(decoding) {
            int elementIndex = beginStructure.decodeElementIndex(descriptor);
            if (elementIndex != -1) {
               if (elementIndex != 0) {
                  if (elementIndex != 1) {
                     // Any index other than 0, 1 or -1 goes to ErrorReporter.unknownField; if that
                     // returns, the result is null.
                     ErrorReporter.unknownField(elementIndex);
                     return null;
                  } else {
                     value = beginStructure.decodeIntElement(descriptor, 1);
                     flags |= 2;
                  }
               } else {
                  // The earlier key is passed as previousValue, so a repeated key is decoded with
                  // it at hand.
                  key = beginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, key);
                  flags |= 1;
               }
            } else {
               decoding = false;
            }
         }
      }

      beginStructure.endStructure(descriptor);
      return new InnerStepPartsDTO(flags, key, value, null);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public void serialize(Encoder encoder, InnerStepPartsDTO value) {
      SerialDescriptor descriptor = InnerStepPartsSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // The DTO's write method writes the fields, bracketed by beginStructure and endStructure on
      // the same descriptor.
      InnerStepPartsDTO.write$Self$bilt_data_release(value, output, descriptor);
      output.endStructure(descriptor);
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.super.typeParametersSerializers();
   }

   @Override
   public KSerializer[] childSerializers() {
      // The order must match the descriptor: a nullable string for index 0 and an int for index 1.
      return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), IntSerializer.INSTANCE};
   }
}
