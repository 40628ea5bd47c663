/*
 * Reads and writes RerouteConfigDTO as a three-element structure: a string modelIntegrationId, a
 * boolean showPopup and a list targetModelIntegrationIds. All three are optional. Deserialization
 * collects the values in locals and records each one seen as a bit in a mask. The DTO constructor
 * then receives the mask to fill in defaults. Serialization passes the work to the DTO's own write
 * method.
 */
package app.remoteconfig;

import app.reporting.ErrorReporter;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class RerouteConfigSerializer implements GeneratedSerializer<RerouteConfigDTO> {
    public static final RerouteConfigSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer<?>[] childSerializers() {
        // Order must match descriptor indices 0, 1 and 2: string, boolean, then the lazily
        // supplied list serializer.
        KSerializer[] kSerializerArr = {StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, (KSerializer) RerouteConfigDTO.CHILD_SERIALIZERS[2].getValue()};
        return kSerializerArr;
    }

    @Override
    public final RerouteConfigDTO deserialize(Decoder decoder) {
        boolean z;
        int i;
        String str;
        List list = null;
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        Lazy[] kSerializerArr = RerouteConfigDTO.CHILD_SERIALIZERS;
        String str2 = null;
        // Sequential mode reads all three elements in index order, so the mask is set directly to
        // 7 (bits 1, 2 and 4).
        if (beginStructure.decodeSequentially()) {
            str = beginStructure.decodeStringElement(descriptor2, 0);
            boolean decodeBooleanElement = beginStructure.decodeBooleanElement(descriptor2, 1);
            Object decodeSerializableElement = beginStructure.decodeSerializableElement(descriptor2, 2, (DeserializationStrategy) kSerializerArr[2].getValue(), null);
            z = decodeBooleanElement;
            i = 7;
            list = (List) decodeSerializableElement;
        } else {
            boolean z2 = true;
            // Until showPopup is read, the local holds false, and str2 and list stay null. The
            // mask, not these placeholders, tells the DTO what was really present.
            z = false;
            int i2 = 0;
            while (z2) {
                // Each index sets its own bit: 0 sets 1, 1 sets 2 and 2 sets 4. For example, input
                // with only modelIntegrationId and targetModelIntegrationIds gives a mask of 5,
                // and the constructor then supplies the default for showPopup.
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                if (decodeElementIndex == -1) {
                    z2 = false;
                } else if (decodeElementIndex == 0) {
                    str2 = beginStructure.decodeStringElement(descriptor2, 0);
                    i2 |= 1;
                } else if (decodeElementIndex == 1) {
                    z = beginStructure.decodeBooleanElement(descriptor2, 1);
                    i2 |= 2;
                } else if (decodeElementIndex != 2) {
                    // An index outside 0 to 2 is reported and null is returned, without ending the
                    // structure.
                    ErrorReporter.reportUnknownElement(decodeElementIndex);
                    return null;
                } else {
                    // The earlier list is passed back so a repeated key can merge with what was
                    // already decoded.
                    list = (List) beginStructure.decodeSerializableElement(descriptor2, 2, (DeserializationStrategy) kSerializerArr[2].getValue(), list);
                    i2 |= 4;
                }
            }
            str = str2;
            i = i2;
        }
        beginStructure.endStructure(descriptor2);
        // The trailing null fills the constructor's last parameter. The mask is the value that
        // controls defaults.
        return new RerouteConfigDTO(i, str, z, list, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, RerouteConfigDTO rerouteConfigDTO) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // The DTO writes its own elements between beginStructure and endStructure, so it decides
        // which optional fields are emitted.
        RerouteConfigDTO.write$Self$selteza_release(rerouteConfigDTO, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.super.typeParametersSerializers();
    }

    static {
        RerouteConfigSerializer rerouteConfigSerializer = new RerouteConfigSerializer();
        INSTANCE = rerouteConfigSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.remote_config.reroute_config.RerouteConfigDTO", rerouteConfigSerializer, 3);
        // Each element is added with optional set to true, so the descriptor order here fixes the
        // indices 0, 1 and 2 used when decoding.
        pluginGeneratedSerialDescriptor.addElement("modelIntegrationId", true);
        pluginGeneratedSerialDescriptor.addElement("showPopup", true);
        pluginGeneratedSerialDescriptor.addElement("targetModelIntegrationIds", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
