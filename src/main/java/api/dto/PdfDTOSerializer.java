/*
 * Converts PdfDTO to and from a kotlinx.serialization structure of four nullable, optional String
 * elements: pdf_id, pdf_title, pdf_description and pdf_url. A single shared instance and a
 * descriptor are built once in the static initializer. deserialize reads the elements either in
 * fixed order or by the indices the decoder reports, records each one read as a bit in a mask, and
 * builds the DTO from the mask and values. serialize brackets the DTO's own field writing with
 * beginStructure and endStructure.
 */
package api.dto;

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
import errors.ErrorReporter;

public final class PdfDTOSerializer implements GeneratedSerializer<PdfDTO> {
   public static final PdfDTOSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   public KSerializer[] childSerializers() {
      // All four elements use the same String serializer wrapped as nullable, in descriptor index
      // order.
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer)stringSerializer), BuiltinSerializersKt.getNullable((KSerializer)stringSerializer), BuiltinSerializersKt.getNullable((KSerializer)stringSerializer), BuiltinSerializersKt.getNullable((KSerializer)stringSerializer)};
   }

   public PdfDTO deserialize(Decoder decoder) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      // Values stay null unless their element is decoded.
      String pdfId = null;
      String pdfTitle = null;
      String pdfDescription = null;
      String pdfUrl = null;
      // bit mask of the elements that were decoded
      int seen;
      // In sequential mode all four elements are read in index order, and 15 (binary 1111) marks
      // all of them as present.
      if (composite.decodeSequentially()) {
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         pdfId = composite.decodeNullableSerializableElement(descriptor, 0, stringSerializer, null);
         pdfTitle = composite.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null);
         pdfDescription = composite.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null);
         pdfUrl = composite.decodeNullableSerializableElement(descriptor, 3, stringSerializer, null);
         seen = 15;
      } else {
         boolean decoding = true;
         seen = 0;

         while(decoding) {
            int index = composite.decodeElementIndex(descriptor);
            // This nested if chain works like a switch: -1 ends the loop, 0 to 3 each decode one
            // element, and any other value falls through to the innermost branch.
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     if (index != 2) {
                        if (index != 3) {
                           // An index outside 0 to 3 is reported, and deserialize returns null
                           // instead of a PdfDTO.
                           ErrorReporter.reportUnknownIndex(index);
                           return null;
                        }

                        pdfUrl = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, pdfUrl);
                        // Index 3 sets bit 8. For example, input with only pdf_title and pdf_url
                        // leaves seen at 2 | 8 = 10.
                        seen |= 8;
                     } else {
                        pdfDescription = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, pdfDescription);
                        seen |= 4;
                     }
                  } else {
                     pdfTitle = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, pdfTitle);
                     seen |= 2;
                  }
               } else {
                  // The current value is passed as the previous one, so a repeated key replaces
                  // the earlier value.
                  pdfId = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, pdfId);
                  seen |= 1;
               }
            } else {
               decoding = false;
            }
         }
      }

      composite.endStructure(descriptor);
      // Passes the mask followed by the four values in descriptor order; the final argument is
      // null.
      return new PdfDTO(seen, pdfId, pdfTitle, pdfDescription, pdfUrl, null);
   }

   public void serialize(Encoder encoder, PdfDTO value) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      // The DTO writes its own elements between the begin and end calls.
      PdfDTO.write$Self$selteza_release(value, composite, descriptor);
      composite.endStructure(descriptor);
   }

   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.super.typeParametersSerializers();
   }

   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      // INSTANCE must exist before the descriptor, because the descriptor constructor takes it.
      INSTANCE = new PdfDTOSerializer();
      // The element count of 4 matches the four addElement calls and the childSerializers length.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.product.models.PdfDTO", INSTANCE, 4);
      // true marks the element optional, so pdf_id and the keys below may be missing from input
      // without error.
      generatedDescriptor.addElement("pdf_id", true);
      generatedDescriptor.addElement("pdf_title", true);
      generatedDescriptor.addElement("pdf_description", true);
      generatedDescriptor.addElement("pdf_url", true);
      descriptor = generatedDescriptor;
   }
}
