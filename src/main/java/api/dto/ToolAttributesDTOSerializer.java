/*
 * Converts ToolAttributesDTO to and from a kotlinx.serialization structure with two nullable,
 * optional elements: sizes, a List, and count, an Int. The serializer for sizes is not fixed here;
 * it comes from position 0 of the DTO's own array of Lazy serializers and is resolved with
 * getValue each time it is needed. deserialize reads both elements in order or by reported index,
 * records a bit for each one read, and builds the DTO from that mask.
 */
package api.dto;

import com.galvelio.selteza.api.product.models.ToolAttributesDTO;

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
import errors.ErrorReporter;

public final class ToolAttributesDTOSerializer implements GeneratedSerializer<ToolAttributesDTO> {
   public static final ToolAttributesDTOSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   public KSerializer[] childSerializers() {
      // Position 0 resolves the DTO's lazy list serializer, and position 1 is Int; both are
      // wrapped as nullable.
      return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer)ToolAttributesDTO.childSerializers[0].getValue()), BuiltinSerializersKt.getNullable((KSerializer)IntSerializer.INSTANCE)};
   }

   public ToolAttributesDTO deserialize(Decoder decoder) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      // A local reference to the DTO's Lazy array; each getValue call below yields the serializer
      // for sizes.
      Lazy[] childSerializers = ToolAttributesDTO.childSerializers;
      List sizes;
      Integer count;
      // bit mask of the elements that were decoded
      int seen;
      if (composite.decodeSequentially()) {
         // The cast is needed because the lazily obtained serializer has no static element type
         // here.
         sizes = (List)composite.decodeNullableSerializableElement(descriptor, 0, (DeserializationStrategy)childSerializers[0].getValue(), null);
         count = composite.decodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, null);
         // 3 sets bits 0 and 1, marking both sizes and count as present.
         seen = 3;
      } else {
         boolean decoding = true;
         seen = 0;
         // Both locals are cleared here because, unlike the sequential branch, this loop may never
         // assign them.
         sizes = null;
         count = null;

         while(decoding) {
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     // Any index other than -1, 0 or 1 is reported, and deserialize returns null.
                     ErrorReporter.reportUnknownIndex(index);
                     return null;
                  }

                  count = composite.decodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, count);
                  seen |= 2;
               } else {
                  // The current list is passed as the previous value so the list serializer
                  // receives whatever was already decoded for a repeated sizes key.
                  sizes = composite.decodeNullableSerializableElement(descriptor, 0, (DeserializationStrategy)childSerializers[0].getValue(), sizes);
                  seen |= 1;
               }
            } else {
               decoding = false;
            }
         }
      }

      composite.endStructure(descriptor);
      // Passes the mask, sizes and count in that order; the final argument is null.
      return new ToolAttributesDTO(seen, sizes, count, null);
   }

   public void serialize(Encoder encoder, ToolAttributesDTO value) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      ToolAttributesDTO.write$Self$selteza_release(value, composite, descriptor);
      composite.endStructure(descriptor);
   }

   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.super.typeParametersSerializers();
   }

   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      // Assigned before the descriptor, which takes INSTANCE as its serializer.
      INSTANCE = new ToolAttributesDTOSerializer();
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.product.models.ToolAttributesDTO", INSTANCE, 2);
      // Both elements are optional, so input may omit sizes, count or both.
      generatedDescriptor.addElement("sizes", true);
      generatedDescriptor.addElement("count", true);
      descriptor = generatedDescriptor;
   }
}
