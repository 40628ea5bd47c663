/*
 * Serializer for PlayerUiConfigDTO, a structure with the single optional element models. The
 * element's serializer comes lazily from PlayerUiConfigDTO.lazySerializers[0]. deserialize reads
 * the element either in one sequential pass or through an index loop, records in i whether it was
 * seen, and passes i and the list to the PlayerUiConfigDTO constructor. serialize wraps
 * write$Self$selteza_release between beginStructure and endStructure on the same descriptor.
 */
package player2;

import i10.Lazy;

import java.util.List;

import serialerrors.UnknownFieldErrors;

import v50.DeserializationStrategy;
import v50.KSerializer;

import x50.SerialDescriptor;

import y50.CompositeDecoder;
import y50.CompositeEncoder;
import y50.Decoder;
import y50.Encoder;

import z50.GeneratedSerializer;
import z50.PluginGeneratedSerialDescriptor;

public final class PlayerUiConfigDTOSerializer implements GeneratedSerializer<PlayerUiConfigDTO> {
    public static final PlayerUiConfigDTOSerializer INSTANCE = new PlayerUiConfigDTOSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The descriptor has a serial name and one element. The true in addElement marks models as
        // optional, so input may leave it out.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.remote_config.player_ui_config.PlayerUiConfigDTO", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.addElement("models", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // z50.GeneratedSerializer
    public final KSerializer<?>[] childSerializers() {
        // The element serializer is taken from the shared lazy array, so it is only built when
        // first requested.
        return new KSerializer[]{(KSerializer) PlayerUiConfigDTO.lazySerializers[0].getValue()};
    }

    @Override // v50.DeserializationStrategy
    public final PlayerUiConfigDTO deserialize(Decoder decoder) {
        int i;
        List list;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = PlayerUiConfigDTO.lazySerializers;
        List list2 = null;
        // In sequential mode element 0 is read directly and marked present without asking for
        // indices.
        if (beginStructure.decodeSequentially()) {
            list = (List) beginStructure.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy) lazyArr[0].getValue(), null);
            i = 1;
        } else {
            i = 0;
            boolean z = true;
            // Loops until decodeElementIndex returns -1, which ends the structure. Any index other
            // than 0 is treated as an unknown field.
            while (z) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    z = false;
                } else if (decodeElementIndex != 0) {
                    UnknownFieldErrors.throwUnknownField(decodeElementIndex);
                    // This null is returned only if throwUnknownField comes back without throwing.
                    return null;
                } else {
                    // Passing the previous list2 lets a repeated models key decode with the
                    // earlier value as its starting point.
                    list2 = (List) beginStructure.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy) lazyArr[0].getValue(), list2);
                    i = 1;
                }
            }
            list = list2;
        }
        beginStructure.endStructure(serialDescriptor);
        // i acts as a presence mask: 1 if models was read, 0 if it was absent, in which case list
        // is still null.
        return new PlayerUiConfigDTO(i, list, null);
    }

    @Override // v50.SerializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // v50.SerializationStrategy
    public final void serialize(Encoder encoder, PlayerUiConfigDTO playerUiConfigDTO) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        PlayerUiConfigDTO.write$Self$selteza_release(playerUiConfigDTO, beginStructure, serialDescriptor);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override // z50.GeneratedSerializer
    public KSerializer<?>[] typeParametersSerializers() {
        // Uses the interface default, since PlayerUiConfigDTO is serialized without type
        // parameters.
        return GeneratedSerializer.super.typeParametersSerializers();
    }
}
