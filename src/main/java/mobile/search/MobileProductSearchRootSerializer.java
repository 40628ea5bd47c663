/*
 * Converts MobileProductSearchRoot to and from kotlinx.serialization structures with a two-element
 * descriptor: an int count at index 0 and a products list at index 1. serialize delegates the
 * writing to the model's write$Self$mobile_release. deserialize reads both elements in order or by
 * index, tracks them in a bit mask, and hands the mask and values to the marker-taking
 * constructor.
 */
package mobile.search;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import errors.ErrorReporter;

public final class MobileProductSearchRootSerializer implements GeneratedSerializer {
   public static final MobileProductSearchRootSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   public MobileProductSearchRootSerializer() {
   }

   public final void serialize(Encoder encoder, MobileProductSearchRoot value) {
      SerialDescriptor serialDesc = descriptor;
      CompositeEncoder output = encoder.beginStructure(serialDesc);
      MobileProductSearchRoot.write$Self$mobile_release(value, output, serialDesc);
      output.endStructure(serialDesc);
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      serialize(encoder, (MobileProductSearchRoot)value);
   }

   @Override
   public final KSerializer[] childSerializers() {
      // The products serializer is taken from the model's own childSerializers array, at the same
      // index 1 the descriptor uses.
      KSerializer productsSerializer = MobileProductSearchRoot.childSerializers[1];
      return new KSerializer[]{IntSerializer.INSTANCE, productsSerializer};
   }

   @Override
   public final MobileProductSearchRoot deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      KSerializer[] kSerializerArr = MobileProductSearchRoot.childSerializers;
      // one bit per element that has been read
      int mask = 0;
      // count defaults to 0 and products to null when the input leaves them out; the mask then
      // shows they were not read.
      int count = 0;
      Object products = null;
      if (input.decodeSequentially()) {
         count = input.decodeIntElement(desc, 0);
         products = input.decodeSerializableElement(desc, 1, (DeserializationStrategy)kSerializerArr[1], (Object)null);
         // 3 sets bits 0 and 1, recording that both elements were read.
         mask = 3;
      } else {
         boolean reading = true;

         while(reading) {
            // -1 ends the loop; index 0 sets bit value 1 and index 1 sets bit value 2, so input
            // holding only products gives mask 2.
            int index = input.decodeElementIndex(desc);
            switch (index) {
               case -1:
                  reading = false;
                  break;
               case 0:
                  count = input.decodeIntElement(desc, 0);
                  mask |= 1;
                  break;
               case 1:
                  products = input.decodeSerializableElement(desc, 1, (DeserializationStrategy)kSerializerArr[1], products);
                  mask |= 2;
                  break;
               // Any other index is reported to ErrorReporter and null is returned without
               // endStructure.
               default:
                  ErrorReporter.reportUnknownIndex(index);
                  return null;
            }
         }
      }

      input.endStructure(desc);
      // products was held as Object because decodeSerializableElement returns Object, so it is
      // cast to List here.
      return new MobileProductSearchRoot(mask, count, (List)products, (SerializationConstructorMarker)null);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      MobileProductSearchRootSerializer serializer = new MobileProductSearchRootSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.app.client_api.mobile.model.search.product.MobileProductSearchRoot", (GeneratedSerializer)serializer, 2);
      serialDescriptor.addElement("count", true);
      // products is the only element added as non-optional, while count may be omitted.
      serialDescriptor.addElement("products", false);
      descriptor = (SerialDescriptor)serialDescriptor;
   }
}
