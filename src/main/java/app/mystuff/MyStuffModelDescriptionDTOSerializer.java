/*
 * Converts MyStuffModelDescriptionDTO to and from a six-element structure. The elements are a
 * model id string, a list of model numbers, two booleans, and two nullable strings. The static
 * block builds one shared instance and a descriptor whose addElement order fixes the indices 0 to
 * 5. deserialize and childSerializers both rely on those indices. deserialize collects each
 * element into a local and records which ones it saw in a bit mask, then passes mask and values to
 * the DTO constructor. serialize brackets the DTO's static write method with beginStructure and
 * endStructure.
 */
package app.mystuff;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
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

import app.util.ErrorReporter;

public final class MyStuffModelDescriptionDTOSerializer implements GeneratedSerializer {
   public static final MyStuffModelDescriptionDTOSerializer serializer;
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      Lazy[] lazySerializers = MyStuffModelDescriptionDTO.serializers;
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      KSerializer addedToMyStuffSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer updatedSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
      BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
      // Positions follow the element indices: 0 is a plain String, and 1 is the list serializer
      // from the DTO's Lazy array at that same index. Positions 2 and 3 share one
      // BooleanSerializer, and 4 and 5 are nullable Strings.
      return new KSerializer[]{stringSerializer, (KSerializer)lazySerializers[1].getValue(), booleanSerializer, booleanSerializer, addedToMyStuffSerializer, updatedSerializer};
   }

   @Override
   public final MyStuffModelDescriptionDTO deserialize(Decoder decoder) {
      SerialDescriptor desc = getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(desc);
      Lazy[] lazySerializers = MyStuffModelDescriptionDTO.serializers;
      // bit mask of the elements that were read
      int seen;
      String modelIntegrationId;
      List modelNumbers;
      boolean registered;
      boolean hasReceipts;
      String addedToMyStuff;
      String updated;
      // A sequential decoder supplies all six elements in index order, so each one is read
      // unconditionally and the mask becomes 63 (binary 111111, bits 0 to 5).
      if(composite.decodeSequentially()) {
         modelIntegrationId = composite.decodeStringElement(desc, 0);
         modelNumbers = (List)composite.decodeSerializableElement(desc, 1, (DeserializationStrategy)lazySerializers[1].getValue(), null);
         registered = composite.decodeBooleanElement(desc, 2);
         hasReceipts = composite.decodeBooleanElement(desc, 3);
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         // These two use decodeNullableSerializableElement, so a null in the input yields a null
         // field. Element 0, read by decodeStringElement, cannot be null.
         addedToMyStuff = composite.decodeNullableSerializableElement(desc, 4, stringSerializer, null);
         updated = composite.decodeNullableSerializableElement(desc, 5, stringSerializer, null);
         seen = 63;
      } else {
         // These defaults are what the constructor receives for any element the input leaves out:
         // null for the strings and the list, false for both booleans.
         boolean reading = true;
         hasReceipts = false;
         seen = 0;
         modelIntegrationId = null;
         modelNumbers = null;
         addedToMyStuff = null;
         updated = null;
         registered = false;

         while(reading) {
            int index = composite.decodeElementIndex(desc);
            switch(index) {
            case -1:
               reading = false;
               break;
            case 0:
               modelIntegrationId = composite.decodeStringElement(desc, 0);
               // Each case ORs in bit 1 << index. For input holding only modelIntegrationId and
               // registered, the mask ends as 1 | 4 = 5.
               seen |= 1;
               break;
            case 1:
               modelNumbers = (List)composite.decodeSerializableElement(desc, 1, (DeserializationStrategy)lazySerializers[1].getValue(), modelNumbers);
               seen |= 2;
               break;
            case 2:
               registered = composite.decodeBooleanElement(desc, 2);
               seen |= 4;
               break;
            case 3:
               hasReceipts = composite.decodeBooleanElement(desc, 3);
               seen |= 8;
               break;
            case 4:
               // The current value is passed back as the previous one, so a repeated key is
               // decoded with the earlier value at hand.
               addedToMyStuff = composite.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, addedToMyStuff);
               seen |= 16;
               break;
            case 5:
               updated = composite.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, updated);
               seen |= 32;
               break;
            default:
               // An index outside 0..5 is reported and decoding fails.
               ErrorReporter.unknownElement(index);
               throw new UnknownFieldException(index);
            }
         }
      }

      composite.endStructure(desc);
      return new MyStuffModelDescriptionDTO(seen, modelIntegrationId, modelNumbers, registered, hasReceipts, addedToMyStuff, updated, null);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.super.typeParametersSerializers();
   }

   public final void serialize(Encoder encoder, MyStuffModelDescriptionDTO value) {
      SerialDescriptor desc = getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(desc);
      MyStuffModelDescriptionDTO.write$Self$selteza_release(value, composite, desc);
      composite.endStructure(desc);
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      serialize(encoder, (MyStuffModelDescriptionDTO)value);
   }

   static {
      MyStuffModelDescriptionDTOSerializer instance = new MyStuffModelDescriptionDTOSerializer();
      serializer = instance;
      // The count 6 must equal the number of addElement calls. Their order sets the indices that
      // deserialize switches on and that childSerializers lists.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.my_stuff.models.product.MyStuffModelDescriptionDTO", instance, 6);
      generatedDescriptor.addElement("modelIntegrationId", true);
      generatedDescriptor.addElement("modelNumbers", true);
      generatedDescriptor.addElement("registered", true);
      generatedDescriptor.addElement("hasReceipts", true);
      generatedDescriptor.addElement("addedToMyStuff", true);
      generatedDescriptor.addElement("updated", true);
      descriptor = generatedDescriptor;
   }
}
