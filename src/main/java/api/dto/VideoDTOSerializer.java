/*
 * Converts VideoDTO to and from a kotlinx.serialization structure of five nullable, optional
 * String elements: video_title, video_description, video_duration, video_url and video_type.
 * video_duration is read and written as a String, not a number. deserialize reads the elements in
 * index order when the format allows, and otherwise follows the indices the decoder reports,
 * setting one mask bit per element read before building the DTO. The shared instance and its
 * descriptor are created once in the static initializer.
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

public final class VideoDTOSerializer implements GeneratedSerializer<VideoDTO> {
   public static final VideoDTOSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   public KSerializer[] childSerializers() {
      // All five positions share one String serializer wrapped as nullable, in descriptor index
      // order.
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer)stringSerializer), BuiltinSerializersKt.getNullable((KSerializer)stringSerializer), BuiltinSerializersKt.getNullable((KSerializer)stringSerializer), BuiltinSerializersKt.getNullable((KSerializer)stringSerializer), BuiltinSerializersKt.getNullable((KSerializer)stringSerializer)};
   }

   public VideoDTO deserialize(Decoder decoder) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      // Values stay null unless their element is decoded.
      String videoTitle = null;
      String videoDescription = null;
      String videoDuration = null;
      String videoUrl = null;
      String videoType = null;
      // bit mask of the elements that were decoded
      int seen;
      // In sequential mode all five elements are read in order, and 31 (binary 11111) marks each
      // as present.
      if (composite.decodeSequentially()) {
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         videoTitle = composite.decodeNullableSerializableElement(descriptor, 0, stringSerializer, null);
         videoDescription = composite.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null);
         videoDuration = composite.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null);
         videoUrl = composite.decodeNullableSerializableElement(descriptor, 3, stringSerializer, null);
         videoType = composite.decodeNullableSerializableElement(descriptor, 4, stringSerializer, null);
         seen = 31;
      } else {
         boolean decoding = true;
         seen = 0;

         while(decoding) {
            int index = composite.decodeElementIndex(descriptor);
            // The nested checks act as a switch: -1 stops the loop, 0 to 4 each decode one
            // element, and anything else reaches the innermost branch.
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     if (index != 2) {
                        if (index != 3) {
                           if (index != 4) {
                              // An index outside 0 to 4 is reported, and deserialize returns null
                              // instead of a VideoDTO.
                              ErrorReporter.reportUnknownIndex(index);
                              return null;
                           }

                           videoType = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, videoType);
                           // video_type is index 4, so it sets bit 16. For example, input with
                           // only video_url and video_type gives 8 | 16 = 24.
                           seen |= 16;
                        } else {
                           videoUrl = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, videoUrl);
                           seen |= 8;
                        }
                     } else {
                        videoDuration = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, videoDuration);
                        seen |= 4;
                     }
                  } else {
                     videoDescription = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, videoDescription);
                     seen |= 2;
                  }
               } else {
                  // The current value is passed as the previous one, so a repeated key replaces
                  // the earlier title.
                  videoTitle = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, videoTitle);
                  seen |= 1;
               }
            } else {
               decoding = false;
            }
         }
      }

      composite.endStructure(descriptor);
      // Passes the mask and five values in descriptor order; the final argument is null.
      return new VideoDTO(seen, videoTitle, videoDescription, videoDuration, videoUrl, videoType, null);
   }

   public void serialize(Encoder encoder, VideoDTO value) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      // The DTO writes its own elements between the begin and end calls.
      VideoDTO.write$Self$selteza_release(value, composite, descriptor);
      composite.endStructure(descriptor);
   }

   public KSerializer[] typeParametersSerializers() {
      return GeneratedSerializer.super.typeParametersSerializers();
   }

   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      // The order matters: the descriptor constructor below takes INSTANCE, so INSTANCE must be
      // assigned first.
      INSTANCE = new VideoDTOSerializer();
      // The element count of 5 matches the five addElement calls and the childSerializers length.
      PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.product.models.VideoDTO", INSTANCE, 5);
      // Each name is the wire key for its index, and true makes the element optional on input.
      generatedDescriptor.addElement("video_title", true);
      generatedDescriptor.addElement("video_description", true);
      generatedDescriptor.addElement("video_duration", true);
      generatedDescriptor.addElement("video_url", true);
      generatedDescriptor.addElement("video_type", true);
      descriptor = generatedDescriptor;
   }
}
