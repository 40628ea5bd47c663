/*
 * Converts MobileAccessory to and from a kotlinx.serialization format as five string elements, of
 * which only note (index 2) may be null. A single instance and its five-element descriptor are
 * built in the static block. deserialize reads through that descriptor in one sequential pass or
 * in a keyed loop, recording each element read as a bit in a mask. It then builds the model from
 * the values and the mask. serialize wraps the model's own writer in a structure.
 */
package app.accessory2;

import errors.ErrorReporter;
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

public final class MobileAccessorySerializer implements GeneratedSerializer<MobileAccessory> {
    public static final MobileAccessorySerializer serializer;
    private static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final MobileAccessory deserialize(Decoder decoder) {
        // This local gets its null at declaration. The other four get their nulls only in the
        // keyed branch, which is the only branch that can leave them unread.
        String accessoryIntegrationId = null;
        String name;
        String note;
        String thumbnail;
        String link;
        // bit n is set when element n was read
        int presentMask;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // In sequential mode all five elements arrive in order, so the mask is 31, meaning bits 0
        // to 4 are all set.
        if (compositeDecoder.decodeSequentially()) {
            accessoryIntegrationId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
            name = compositeDecoder.decodeStringElement(serialDescriptor, 1);
            // note is read through the nullable string serializer so that an explicit null is
            // accepted. The other four elements are read with decodeStringElement.
            note = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, null);
            thumbnail = compositeDecoder.decodeStringElement(serialDescriptor, 3);
            link = compositeDecoder.decodeStringElement(serialDescriptor, 4);
            presentMask = 31;
        } else {
            boolean decoding = true;
            presentMask = 0;
            name = null;
            note = null;
            thumbnail = null;
            link = null;
            while (decoding) {
                // Elements may arrive in any order until -1. For example, input with only name and
                // link gives a mask of 2 | 16 = 18, and the other three stay null.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index != 4) {
                                        // Only indexes 0 to 4 are declared, so any other value is
                                        // reported and no MobileAccessory is returned.
                                        ErrorReporter.reportUnknownIndex(index);
                                        return null;
                                    } else {
                                        link = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                                        presentMask |= 16;
                                    }
                                } else {
                                    thumbnail = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                                    presentMask |= 8;
                                }
                            } else {
                                // Passing the note read so far lets a repeated note key be merged
                                // with it or replace it.
                                note = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, note);
                                presentMask |= 4;
                            }
                        } else {
                            name = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                            presentMask |= 2;
                        }
                    } else {
                        accessoryIntegrationId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        presentMask |= 1;
                    }
                } else {
                    decoding = false;
                }
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The constructor receives the mask with all five values, so an element that was never
        // read can be told apart from one that was.
        return new MobileAccessory(presentMask, accessoryIntegrationId, name, note, thumbnail, link, null);
    }

    @Override
    public final void serialize(Encoder encoder, MobileAccessory value) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        MobileAccessory.write$Self$mobile_release(value, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index 2 is wrapped as nullable to match the note element. The other four slots are the
        // plain string serializer.
        return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, stringSerializer};
    }

    static {
        MobileAccessorySerializer mobileAccessorySerializer = new MobileAccessorySerializer();
        serializer = mobileAccessorySerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.app.client_api.mobile.model.accessory.MobileAccessory", mobileAccessorySerializer, 5);
        // Every element is added with the optional flag, and the order of these calls fixes
        // indexes 0 to 4 used in deserialize.
        pluginGeneratedSerialDescriptor.addElement("accessoryIntegrationId", true);
        pluginGeneratedSerialDescriptor.addElement("name", true);
        pluginGeneratedSerialDescriptor.addElement("note", true);
        pluginGeneratedSerialDescriptor.addElement("thumbnail", true);
        pluginGeneratedSerialDescriptor.addElement("link", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
