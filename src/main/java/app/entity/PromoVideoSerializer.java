/*
 * kotlinx.serialization serializer for PromoVideo. The descriptor lists six optional elements:
 * video_id as an int, then video_title, video_description and video_duration as nullable strings,
 * video_url as a non-null string, and video_type as a nullable string. deserialize reads them
 * either in one sequential pass or through an index switch until -1. It ORs one bit per element
 * seen into a mask and gives the mask and values to PromoVideo's constructor. serialize wraps
 * PromoVideo.write$Self$common_release in beginStructure and endStructure.
 */
package app.entity;

import x50.SerialDescriptor;

import y50.CompositeDecoder;
import y50.CompositeEncoder;
import y50.Decoder;
import y50.Encoder;

import z50.GeneratedSerializer;
import z50.IntSerializer;
import z50.PluginGeneratedSerialDescriptor;
import z50.StringSerializer;

import v50.KSerializer;

import w50.BuiltinSerializersKt;

import pu.ErrorReporter;

public final class PromoVideoSerializer implements GeneratedSerializer<PromoVideo> {
    public static final PromoVideoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PromoVideoSerializer promoVideoSerializer = new PromoVideoSerializer();
        INSTANCE = promoVideoSerializer;
        // The count 6 must match the addElement calls, and their order fixes indices 0 to 5 for
        // deserialize and childSerializers.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.app.client_api.common.entity.PromoVideo", promoVideoSerializer, 6);
        pluginGeneratedSerialDescriptor.addElement("video_id", true);
        pluginGeneratedSerialDescriptor.addElement("video_title", true);
        pluginGeneratedSerialDescriptor.addElement("video_description", true);
        pluginGeneratedSerialDescriptor.addElement("video_duration", true);
        pluginGeneratedSerialDescriptor.addElement("video_url", true);
        pluginGeneratedSerialDescriptor.addElement("video_type", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // z50.GeneratedSerializer
    public final KSerializer<?>[] childSerializers() {
        // Only slot 4 uses the plain string serializer, matching decodeStringElement for
        // video_url; the slots after the int id accept null.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final PromoVideo deserialize(Decoder decoder) {
        String str;
        String str2;
        String str3;
        String str4;
        String str5;
        int i1;
        int i2;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder iBeginStructure = decoder.beginStructure(descriptor2);
        // Sequential mode reads all six elements in index order, so the mask is 63, binary 111111.
        if (iBeginStructure.decodeSequentially()) {
            i1 = iBeginStructure.decodeIntElement(descriptor2, 0);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            String str6 = (String) iBeginStructure.decodeNullableSerializableElement(descriptor2, 1, stringSerializer, null);
            String str7 = (String) iBeginStructure.decodeNullableSerializableElement(descriptor2, 2, stringSerializer, null);
            String str8 = (String) iBeginStructure.decodeNullableSerializableElement(descriptor2, 3, stringSerializer, null);
            String strDecodeStringElement = iBeginStructure.decodeStringElement(descriptor2, 4);
            // The locals do not follow index order: str5 is the title, str4 the description, str3
            // the duration, str2 the url and str the type. The switch below fills the same slots,
            // so the constructor gets matching values in both modes.
            str5 = str6;
            str4 = str7;
            str3 = str8;
            str = (String) iBeginStructure.decodeNullableSerializableElement(descriptor2, 5, stringSerializer, null);
            str2 = strDecodeStringElement;
            i2 = 63;
        } else {
            str = null;
            str2 = null;
            str3 = null;
            str4 = null;
            str5 = null;
            // Absent strings stay null, video_url included, and an absent id stays 0.
            i1 = 0;
            int i3 = 0;
            boolean zDecodeSequentially = true;
            while (zDecodeSequentially) {
                int iDecodeElementIndex = iBeginStructure.decodeElementIndex(descriptor2);
                // Each case ORs in the bit 1 shifted left by its index; a repeated key overwrites
                // the value without changing the mask.
                switch (iDecodeElementIndex) {
                    case -1:
                        zDecodeSequentially = false;
                        break;
                    case 0:
                        i1 = iBeginStructure.decodeIntElement(descriptor2, 0);
                        i3 |= 1;
                        break;
                    case 1:
                        str5 = (String) iBeginStructure.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, str5);
                        i3 |= 2;
                        break;
                    case 2:
                        str4 = (String) iBeginStructure.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, str4);
                        i3 |= 4;
                        break;
                    case 3:
                        str3 = (String) iBeginStructure.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, str3);
                        i3 |= 8;
                        break;
                    case 4:
                        // video_url is read as a non-null string and sets bit 16.
                        str2 = iBeginStructure.decodeStringElement(descriptor2, 4);
                        i3 |= 16;
                        break;
                    case 5:
                        str = (String) iBeginStructure.decodeNullableSerializableElement(descriptor2, 5, StringSerializer.INSTANCE, str);
                        i3 |= 32;
                        break;
                    default:
                        // An unknown index is reported and decoding returns null without reaching
                        // endStructure.
                        ErrorReporter.reportUnknownIndex(iDecodeElementIndex);
                        return null;
                }
            }
            // Example: input with only video_id 3 and video_url gives i1 = 3, str2 = the url, the
            // other strings null, and mask 1 | 16 = 17.
            i2 = i3;
        }
        iBeginStructure.endStructure(descriptor2);
        // Arguments follow index order: mask, id, title, description, duration, url, type.
        return new PromoVideo(i2, i1, str5, str4, str3, str2, str, null);
    }

    @Override
    public final void serialize(Encoder encoder, PromoVideo value) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder iBeginStructure = encoder.beginStructure(descriptor2);
        // endStructure must follow the write to close the object on the encoder.
        PromoVideo.write$Self$common_release(value, iBeginStructure, descriptor2);
        iBeginStructure.endStructure(descriptor2);
    }
}
