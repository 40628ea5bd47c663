/*
 * Converts MyStuffProductDescriptionDTO to and from an eight-element structure. The elements are
 * three id strings, a list of model numbers, two booleans, and two nullable strings, in the order
 * the static block adds them. That order sets indices 0 to 7, which the switch in deserialize and
 * the array in childSerializers must follow. deserialize fills locals plus a presence mask and
 * builds the DTO from them. serialize leaves the element writes to the DTO's static write method
 * between beginStructure and endStructure.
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

public final class MyStuffProductDescriptionDTOSerializer implements GeneratedSerializer {
   public static final MyStuffProductDescriptionDTOSerializer serializer;
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      Lazy[] lazySerializers = MyStuffProductDescriptionDTO.serializers;
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      KSerializer addedToMyStuffSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer updatedSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
      BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
      // Slots 0 to 2 are the three id strings and slot 3 is the list serializer from the Lazy
      // array at index 3. Slots 4 and 5 are booleans and slots 6 and 7 are nullable Strings,
      // matching the descriptor one to one.
      return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, (KSerializer)lazySerializers[3].getValue(), booleanSerializer, booleanSerializer, addedToMyStuffSerializer, updatedSerializer};
   }

   @Override
   public final MyStuffProductDescriptionDTO deserialize(Decoder decoder) {
      SerialDescriptor desc = getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(desc);
      Lazy[] lazySerializers = MyStuffProductDescriptionDTO.serializers;
      // bit mask of the elements that were read
      int seen;
      String productIntegrationId;
      String productVersionIntegrationId;
      String modelIntegrationId;
      List modelNumbers;
      boolean registered;
      boolean hasReceipts;
      String addedToMyStuff;
      String updated;
      // Sequential formats deliver every element in order, so all eight are read directly and the
      // mask is 255, with bits 0 through 7 set.
      if(composite.decodeSequentially()) {
         productIntegrationId = composite.decodeStringElement(desc, 0);
         productVersionIntegrationId = composite.decodeStringElement(desc, 1);
         modelIntegrationId = composite.decodeStringElement(desc, 2);
         // The list serializer is looked up by the same index as the element, 3, in
         // MyStuffProductDescriptionDTO.serializers.
         modelNumbers = (List)composite.decodeSerializableElement(desc, 3, (DeserializationStrategy)lazySerializers[3].getValue(), null);
         registered = composite.decodeBooleanElement(desc, 4);
         hasReceipts = composite.decodeBooleanElement(desc, 5);
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         addedToMyStuff = composite.decodeNullableSerializableElement(desc, 6, stringSerializer, null);
         updated = composite.decodeNullableSerializableElement(desc, 7, stringSerializer, null);
         seen = 255;
      } else {
         // Locals start at null or false so that any element absent from the input reaches the
         // constructor with that default and with its mask bit clear.
         boolean reading = true;
         hasReceipts = false;
         seen = 0;
         updated = null;
         addedToMyStuff = null;
         productIntegrationId = null;
         productVersionIntegrationId = null;
         modelIntegrationId = null;
         registered = false;
         modelNumbers = null;

         while(reading) {
            int index = composite.decodeElementIndex(desc);
            switch(index) {
            case -1:
               reading = false;
               break;
            case 0:
               productIntegrationId = composite.decodeStringElement(desc, 0);
               // Bits follow 1 << index. For example, input carrying productIntegrationId,
               // modelNumbers and updated gives 1 | 8 | 128 = 137.
               seen |= 1;
               break;
            case 1:
               productVersionIntegrationId = composite.decodeStringElement(desc, 1);
               seen |= 2;
               break;
            case 2:
               modelIntegrationId = composite.decodeStringElement(desc, 2);
               seen |= 4;
               break;
            case 3:
               // Passing modelNumbers back as the previous value lets a repeated key be decoded
               // with the list read before it.
               modelNumbers = (List)composite.decodeSerializableElement(desc, 3, (DeserializationStrategy)lazySerializers[3].getValue(), modelNumbers);
               seen |= 8;
               break;
            case 4:
               registered = composite.decodeBooleanElement(desc, 4);
               seen |= 16;
               break;
            case 5:
               hasReceipts = composite.decodeBooleanElement(desc, 5);
               seen |= 32;
               break;
            case 6:
               // Elements 6 and 7 may be null in the input, so they go through
               // decodeNullableSerializableElement. The three ids are read with
               // decodeStringElement as non-null strings.
               addedToMyStuff = composite.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, addedToMyStuff);
               seen |= 64;
               break;
            case 7:
               updated = composite.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, updated);
               seen |= 128;
               break;
            default:
               // An index outside 0..7 is reported and decoding fails.
               ErrorReporter.unknownElement(index);
               throw new UnknownFieldException(index);
            }
         }
      }

      composite.endStructure(desc);
      return new MyStuffProductDescriptionDTO(seen, productIntegrationId, productVersionIntegrationId, modelIntegrationId, modelNumbers, registered, hasReceipts, addedToMyStuff, updated, null);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.super.typeParametersSerializers();
   }

   public final void serialize(Encoder encoder, MyStuffProductDescriptionDTO value) {
      SerialDescriptor desc = getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(desc);
      MyStuffProductDescriptionDTO.write$Self$selteza_release(value, composite, desc);
      composite.endStructure(desc);
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      serialize(encoder, (MyStuffProductDescriptionDTO)value);
   }

   static {
      MyStuffProductDescriptionDTOSerializer instance = new MyStuffProductDescriptionDTOSerializer();
      serializer = instance;
      // The 8 here must match the eight addElement calls. Inserting an element shifts the indices
      // of every later one in deserialize and childSerializers.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.my_stuff.models.product.MyStuffProductDescriptionDTO", instance, 8);
      generatedDescriptor.addElement("productIntegrationId", true);
      generatedDescriptor.addElement("productVersionIntegrationId", true);
      generatedDescriptor.addElement("modelIntegrationId", true);
      generatedDescriptor.addElement("modelNumbers", true);
      generatedDescriptor.addElement("registered", true);
      generatedDescriptor.addElement("hasReceipts", true);
      generatedDescriptor.addElement("addedToMyStuff", true);
      generatedDescriptor.addElement("updated", true);
      descriptor = generatedDescriptor;
   }
}
