/*
 * Converts PurchaseDTO to and from a kotlinx.serialization structure with four elements:
 * image_file_name, purchase_desc, purchase_num and quantity. All four elements are optional and
 * nullable. The static block builds the single INSTANCE and the shared descriptor, and both
 * deserialize and serialize open and close a structure with that descriptor. Decoding records
 * which elements were present in a bit mask that goes to the PurchaseDTO constructor. Encoding
 * leaves the element writes to PurchaseDTO itself. The three string elements use the built-in
 * string serializer, and quantity takes its serializer from PurchaseDTO's lazy array.
 */
package api.dto;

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

import errors.ErrorReporter;

/**
 * Serializer for PurchaseDTO. Element indices 0 to 3 must agree across childSerializers,
 * deserialize and the descriptor built in the static block.
 */
public final class PurchaseDtoSerializer implements GeneratedSerializer<PurchaseDTO> {
   /**
    * Created first in the static block because the descriptor is constructed with a reference to
    * it.
    */
   public static final PurchaseDtoSerializer INSTANCE;

   /**
    * Assigned once in the static block and then read by deserialize, serialize and getDescriptor.
    */
   private static final SerialDescriptor descriptor;

   /**
    * Returns the element serializers in index order, each wrapped as nullable, so entry i handles
    * element i.
    */
   @Override
   public final KSerializer[] childSerializers() {
      // Only slot 3 of this lazy array is read here, and getValue() resolves that serializer on
      // first use.
      Lazy[] serializers = PurchaseDTO.childSerializers$delegate;
      KSerializer imageFileName = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      KSerializer purchaseDesc = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      KSerializer purchaseNum = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      // Slot 3 of PurchaseDTO's lazy serializer array supplies quantity's serializer. That index
      // must stay aligned with element 3.
      KSerializer quantity = BuiltinSerializersKt.getNullable((KSerializer)serializers[3].getValue());
      return new KSerializer[]{imageFileName, purchaseDesc, purchaseNum, quantity};
   }

   @Override
   public final PurchaseDTO deserialize(Decoder decoder) {
      SerialDescriptor descriptor = PurchaseDtoSerializer.descriptor;
      // The decoder may report decodeSequentially, in which case all four elements are read in
      // index order without asking for indices.
      CompositeDecoder input = decoder.beginStructure(descriptor);
      Lazy[] serializers = PurchaseDTO.childSerializers$delegate;
      String imageFileName = null;
      String purchaseDesc;
      String purchaseNum;
      Integer quantity;
      // Bit mask of the elements that were read
      int mask;
      if(input.decodeSequentially()) {
         imageFileName = (String)input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, null);
         purchaseDesc = (String)input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, null);
         purchaseNum = (String)input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, null);
         quantity = (Integer)input.decodeNullableSerializableElement(descriptor, 3, (DeserializationStrategy)serializers[3].getValue(), null);
         // Each element was read once, so 15 (binary 1111) marks all four as present.
         mask = 15;
      } else {
         boolean reading = true;
         // Each bit is set only when its element appears. For example, input holding only
         // purchase_num and quantity gives mask 4 | 8 = 12, and the two strings before them stay
         // null.
         mask = 0;
         purchaseDesc = null;
         purchaseNum = null;
         quantity = null;

         while(reading) {
            // A value of -1 means the structure has ended and stops the loop.
            int index = input.decodeElementIndex(descriptor);
            if(index == -1) {
               reading = false;
            } else if(index == 0) {
               // The current value is passed as the previous value, so a repeated key is decoded
               // again and replaces the earlier one.
               imageFileName = (String)input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, imageFileName);
               mask |= 1;
            } else if(index == 1) {
               purchaseDesc = (String)input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, purchaseDesc);
               mask |= 2;
            } else if(index == 2) {
               purchaseNum = (String)input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, purchaseNum);
               mask |= 4;
            } else if(index == 3) {
               quantity = (Integer)input.decodeNullableSerializableElement(descriptor, 3, (DeserializationStrategy)serializers[3].getValue(), quantity);
               mask |= 8;
            } else {
               // An index outside 0 to 3 is reported and null is returned instead of a
               // PurchaseDTO. endStructure is not called on this path.
               ErrorReporter.reportUnknownIndex(index);
               return null;
            }
         }
      }

      input.endStructure(descriptor);
      // Fields that were never read are still null here, and the mask goes to the constructor
      // alongside them.
      return new PurchaseDTO(mask, imageFileName, purchaseDesc, purchaseNum, quantity, null);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public final void serialize(Encoder encoder, PurchaseDTO value) {
      SerialDescriptor descriptor = PurchaseDtoSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // PurchaseDTO writes its own elements; this method only opens and closes the structure
      // around it.
      PurchaseDTO.write$Self$selteza_release(value, output, descriptor);
      output.endStructure(descriptor);
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.super.typeParametersSerializers();
   }

   static {
      INSTANCE = new PurchaseDtoSerializer();
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.product.models.PurchaseDTO", INSTANCE, 4);
      // The order of these calls fixes indices 0 to 3, and true marks each element optional, so
      // the input may omit any of them.
      generatedDescriptor.addElement("image_file_name", true);
      generatedDescriptor.addElement("purchase_desc", true);
      generatedDescriptor.addElement("purchase_num", true);
      generatedDescriptor.addElement("quantity", true);
      descriptor = generatedDescriptor;
   }
}
