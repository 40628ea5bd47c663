/*
 * Reads and writes RerouteConfigListDTO as a structure with one optional element, routingRules.
 * Deserialization tracks which elements arrived in a bit mask, so the DTO constructor can tell
 * absent fields from present ones. Serialization passes the work to the DTO's own write method.
 * The single shared INSTANCE and descriptor are built in the static block.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class RerouteConfigListSerializer implements GeneratedSerializer<RerouteConfigListDTO> {
    public static final RerouteConfigListSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer<?>[] childSerializers() {
        // The list serializer comes lazily from the DTO's CHILD_SERIALIZERS. Its position 0 must
        // match element index 0 in the descriptor.
        return new KSerializer[]{(KSerializer) RerouteConfigListDTO.CHILD_SERIALIZERS[0].getValue()};
    }

    @Override
    public final RerouteConfigListDTO deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        Lazy[] kSerializerArr = RerouteConfigListDTO.CHILD_SERIALIZERS;
        Object obj = null;
        int i = 0;
        // In sequential mode the decoder guarantees elements come in order and all are present, so
        // element 0 is read directly and the mask is set to 1.
        if (beginStructure.decodeSequentially()) {
            obj = beginStructure.decodeSerializableElement(descriptor2, 0, (DeserializationStrategy<? extends Object>) (DeserializationStrategy) kSerializerArr[0].getValue(), (Object) null);
            i = 1;
        } else {
            boolean z = true;
            int i2 = 0;
            while (z) {
                // Otherwise indices arrive in any order until -1 marks the end of the structure.
                // An empty object leaves the mask at 0 and obj null.
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                if (decodeElementIndex == -1) {
                    z = false;
                } else if (decodeElementIndex != 0) {
                    // An index other than 0 is reported and decoding stops at once, returning null
                    // without ending the structure.
                    ErrorReporter.reportUnknownElement(decodeElementIndex);
                    return null;
                } else {
                    // The previous obj is passed in so a repeated key can be merged with the value
                    // already read. The mask gains bit 1 either way.
                    obj = beginStructure.decodeSerializableElement(descriptor2, 0, (DeserializationStrategy<? extends Object>) (DeserializationStrategy) kSerializerArr[0].getValue(), obj);
                    i2 |= 1;
                }
            }
            i = i2;
        }
        beginStructure.endStructure(descriptor2);
        // The mask goes to the DTO constructor: 1 means routingRules was present, and 0 lets the
        // DTO use its default.
        return new RerouteConfigListDTO(i, (List) obj, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, RerouteConfigListDTO rerouteConfigListDTO) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // The DTO writes its own fields, which lets it omit optional values equal to their
        // defaults. beginStructure and endStructure must wrap that call.
        RerouteConfigListDTO.write$Self$selteza_release(rerouteConfigListDTO, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.super.typeParametersSerializers();
    }

    static {
        RerouteConfigListSerializer rerouteConfigListSerializer = new RerouteConfigListSerializer();
        INSTANCE = rerouteConfigListSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.remote_config.reroute_config.RerouteConfigListDTO", rerouteConfigListSerializer, 1);
        // The true flag marks routingRules as optional, so input without it is accepted rather
        // than rejected.
        pluginGeneratedSerialDescriptor.addElement("routingRules", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
