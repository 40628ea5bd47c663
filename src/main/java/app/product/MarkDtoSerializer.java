/*
 * Reads and writes a two-element structure with kotlinx.serialization, with time at index 0 and
 * value at index 1. Neither element is nullable. time goes through the first serializer in the
 * DTO's lazy serializer array, and value is a plain string. deserialize collects both with a
 * bitmask of elements read and hands everything to the DTO constructor. serialize delegates field
 * writing to the DTO.
 */
package app.product;

import kotlin.Lazy;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import pu.ErrorReporter;

public final class MarkDtoSerializer implements GeneratedSerializer<MarkDto> {
   public static final MarkDtoSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      MarkDtoSerializer serializer = new MarkDtoSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.data.product.models.MarkDto", serializer, 2);
      generatedDescriptor.addElement("time", true);
      generatedDescriptor.addElement("value", true);
      descriptor = generatedDescriptor;
   }

   @Override
   public MarkDto deserialize(Decoder decoder) {
      SerialDescriptor descriptor = MarkDtoSerializer.descriptor;
      CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
      // Slot 0 holds the serializer used for time; it is resolved on the first getValue, and its
      // result is cast to String.
      Lazy[] serializers = MarkDto.serializers;
      String time;
      // one bit per element that was read
      int flags;
      String value;
      // Sequential decoding reads both elements in order, so both bits are set: 3 = 1|2.
      if (beginStructure.decodeSequentially()) {
         time = (String)beginStructure.decodeSerializableElement(descriptor, 0, (DeserializationStrategy)serializers[0].getValue(), null);
         value = beginStructure.decodeStringElement(descriptor, 1);
         flags = 3;
      } else {
         boolean decoding = true;
         // Defaults for the loop path: an element absent from the input stays null and its flag
         // bit stays clear.
         time = null;
         flags = 0;
         value = null;

         while(decoding) {
            int elementIndex = beginStructure.decodeElementIndex(descriptor);
            if (elementIndex != -1) {
               if (elementIndex != 0) {
                  if (elementIndex != 1) {
                     // Indices above 1 go to ErrorReporter.unknownField; if that returns,
                     // deserialize returns null.
                     ErrorReporter.unknownField(elementIndex);
                     return null;
                  } else {
                     String decoded = beginStructure.decodeStringElement(descriptor, 1);
                     flags |= 2;
                     value = decoded;
                  }
               } else {
                  // Uses the non-nullable decodeSerializableElement and passes the earlier time as
                  // previousValue for a repeated key.
                  time = (String)beginStructure.decodeSerializableElement(descriptor, 0, (DeserializationStrategy)serializers[0].getValue(), time);
                  flags |= 1;
               }
            } else {
               decoding = false;
            }
         }
      }

      beginStructure.endStructure(descriptor);
      // Example: input with only time gives flags 1 and value null.
      return new MarkDto(flags, time, value, null);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public void serialize(Encoder encoder, MarkDto value) {
      SerialDescriptor descriptor = MarkDtoSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      MarkDto.write$Self$bilt_data_release(value, output, descriptor);
      output.endStructure(descriptor);
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.super.typeParametersSerializers();
   }

   @Override
   public KSerializer[] childSerializers() {
      // Neither entry is wrapped with getNullable, matching the non-nullable decodes above; the
      // order follows the descriptor.
      return new KSerializer[]{(KSerializer)MarkDto.serializers[0].getValue(), StringSerializer.INSTANCE};
   }
}
