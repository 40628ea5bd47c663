/*
 * Converts TargetModelsBiltNps to and from a kotlinx.serialization structure with two elements,
 * brands and models. Both elements are lists and both are optional. The static block creates
 * INSTANCE and the shared descriptor. Both element serializers come from TargetModelsBiltNps's
 * lazy array, so childSerializers and deserialize must use the same slots 0 and 1. Decoding
 * records the elements it reads in a bit mask that is passed to the constructor. Encoding wraps
 * TargetModelsBiltNps's own element writer in beginStructure and endStructure.
 */
package model.targets;

import java.util.List;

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

import util.ErrorReporter;

public final class TargetModelsBiltNpsSerializer implements GeneratedSerializer {
   /**
    * Created before the descriptor, which is constructed with a reference to this instance.
    */
   public static final TargetModelsBiltNpsSerializer INSTANCE;

   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // Slot 0 serves brands and slot 1 serves models, matching the element indices in the
      // descriptor.
      Lazy[] serializers = TargetModelsBiltNps.serializers$delegate;
      return new KSerializer[]{(KSerializer)serializers[0].getValue(), (KSerializer)serializers[1].getValue()};
   }

   @Override
   public final TargetModelsBiltNps deserialize(Decoder decoder) {
      SerialDescriptor descriptor = TargetModelsBiltNpsSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      Lazy[] serializers = TargetModelsBiltNps.serializers$delegate;
      List brands;
      List models;
      // Bit mask of the elements that were read
      int mask;
      if(input.decodeSequentially()) {
         brands = (List)input.decodeSerializableElement(descriptor, 0, (DeserializationStrategy)serializers[0].getValue(), null);
         models = (List)input.decodeSerializableElement(descriptor, 1, (DeserializationStrategy)serializers[1].getValue(), null);
         // Both elements were read in order, so 3 (binary 11) marks both as present.
         mask = 3;
      } else {
         boolean reading = true;
         // brands sets bit 1 and models sets bit 2. For example, input containing only models
         // yields mask 2 and leaves brands null.
         mask = 0;
         models = null;
         brands = null;

         while(reading) {
            int index = input.decodeElementIndex(descriptor);
            if(index == -1) {
               reading = false;
            } else if(index == 0) {
               // The current value is passed as the previous value, so a repeated key is decoded
               // again and replaces the earlier one.
               brands = (List)input.decodeSerializableElement(descriptor, 0, (DeserializationStrategy)serializers[0].getValue(), brands);
               mask |= 1;
            } else if(index == 1) {
               models = (List)input.decodeSerializableElement(descriptor, 1, (DeserializationStrategy)serializers[1].getValue(), models);
               mask |= 2;
            } else {
               // Any index above 1 is reported, and the method returns null without building an
               // object.
               ErrorReporter.reportUnknownIndex(index);
               return null;
            }
         }
      }

      input.endStructure(descriptor);
      return new TargetModelsBiltNps(mask, brands, models, null);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public final void serialize(Encoder encoder, TargetModelsBiltNps value) {
      SerialDescriptor descriptor = TargetModelsBiltNpsSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      TargetModelsBiltNps.write$Self$bilt_data_release(value, output, descriptor);
      output.endStructure(descriptor);
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.super.typeParametersSerializers();
   }

   /**
    * Untyped bridge required by the raw GeneratedSerializer. It casts and forwards to the typed
    * serialize, so a value of another type throws ClassCastException.
    */
   @Override
   public void serialize(Encoder encoder, Object value) {
      serialize(encoder, (TargetModelsBiltNps)value);
   }

   static {
      INSTANCE = new TargetModelsBiltNpsSerializer();
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.data.repositories.remote_config.target_model_bilt_nps.TargetModelsBiltNps", INSTANCE, 2);
      // The order of these calls fixes brands at index 0 and models at index 1, and true marks
      // each as optional.
      generatedDescriptor.addElement("brands", true);
      generatedDescriptor.addElement("models", true);
      descriptor = generatedDescriptor;
   }
}
