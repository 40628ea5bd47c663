/*
 * Converts AccessKeyDTO objects to and from any kotlinx.serialization format through one shared
 * serializer instance. A static descriptor names the thirteen elements in a fixed order, and that
 * index order ties together childSerializers, the decoding switch, the mask bits and the
 * constructor arguments. Decoding either reads every element in order or loops over element
 * indices until the format signals the end, recording each element read as a bit in a mask.
 * Encoding hands the element writes to AccessKeyDTO itself, between beginStructure and
 * endStructure.
 */
package api.dto2;

import errors.ErrorReporter;

import java.util.List;

import kotlin.Lazy;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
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

public final class AccessKeyDTOSerializer implements GeneratedSerializer {
    /**
     * Single shared instance, assigned in the static block before the descriptor that refers to it
     * is built.
     */
    public static final AccessKeyDTOSerializer INSTANCE;
    /**
     * Built once in the static block and returned by getDescriptor, so decoding and encoding use
     * the same element indices.
     */
    private static final SerialDescriptor descriptor;

    static {
        // The instance must exist first because the descriptor constructor takes it as its
        // serializer.
        final AccessKeyDTOSerializer instance = new AccessKeyDTOSerializer();
        INSTANCE = instance;
        // 13 is the element count and must equal the number of addElement calls below, one for
        // each index from 0 to 12.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.access_key.AccessKeyDTO", (GeneratedSerializer)instance, 13);
        // The true flag marks each element optional, so input may leave it out. Call order sets
        // the index: tokenId is 0 and products is 12.
        pluginGeneratedSerialDescriptor.addElement("tokenId", true);
        pluginGeneratedSerialDescriptor.addElement("description", true);
        pluginGeneratedSerialDescriptor.addElement("termsOfUseExternalFileId", true);
        pluginGeneratedSerialDescriptor.addElement("termsOfUseDisplayName", true);
        pluginGeneratedSerialDescriptor.addElement("active", true);
        pluginGeneratedSerialDescriptor.addElement("expired", true);
        pluginGeneratedSerialDescriptor.addElement("secure", true);
        pluginGeneratedSerialDescriptor.addElement("traceableGeo", true);
        pluginGeneratedSerialDescriptor.addElement("type", true);
        pluginGeneratedSerialDescriptor.addElement("activeFrom", true);
        pluginGeneratedSerialDescriptor.addElement("activeTo", true);
        pluginGeneratedSerialDescriptor.addElement("created", true);
        pluginGeneratedSerialDescriptor.addElement("products", true);
        descriptor = (SerialDescriptor)pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Lazy holders supplied by AccessKeyDTO; only entry 12, the products serializer, is read
        // here.
        final Lazy[] childSerializers = AccessKeyDTO.childSerializers;
        final StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Each element's serializer is wrapped with getNullable, so the format treats every
        // element as nullable.
        final KSerializer tokenIdSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        final KSerializer descriptionSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        final KSerializer termsOfUseExternalFileIdSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        final KSerializer termsOfUseDisplayNameSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        final BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // Array order must match the descriptor indices: four strings, four booleans, four more
        // strings, then the products list at 12.
        return new KSerializer[]{tokenIdSerializer, descriptionSerializer, termsOfUseExternalFileIdSerializer, termsOfUseDisplayNameSerializer,
                BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(booleanSerializer),
                BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(booleanSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable((KSerializer)childSerializers[12].getValue())};
    }

    @Override
    public AccessKeyDTO deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = this.getDescriptor();
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        // The same lazy array as in childSerializers; entry 12 decodes products in both branches
        // below.
        final Lazy[] childSerializers = AccessKeyDTO.childSerializers;
        String tokenId;
        String description;
        String termsOfUseExternalFileId;
        String termsOfUseDisplayName;
        Boolean active;
        Boolean expired;
        Boolean secure;
        Boolean traceableGeo;
        String type;
        String activeFrom;
        String activeTo;
        String created;
        List products;
        // one bit per element that was read
        int n;
        // When the format supports ordered decoding, each index is decoded once, directly and in
        // descriptor order, with no calls to decodeElementIndex.
        if (beginStructure.decodeSequentially()) {
            final StringSerializer instance = StringSerializer.INSTANCE;
            // The previous value is null because nothing has been decoded yet on this path.
            tokenId = (String)beginStructure.decodeNullableSerializableElement(descriptor, 0, (DeserializationStrategy)instance, (Object)null);
            description = (String)beginStructure.decodeNullableSerializableElement(descriptor, 1, (DeserializationStrategy)instance, (Object)null);
            termsOfUseExternalFileId = (String)beginStructure.decodeNullableSerializableElement(descriptor, 2, (DeserializationStrategy)instance, (Object)null);
            termsOfUseDisplayName = (String)beginStructure.decodeNullableSerializableElement(descriptor, 3, (DeserializationStrategy)instance, (Object)null);
            final BooleanSerializer instance2 = BooleanSerializer.INSTANCE;
            active = (Boolean)beginStructure.decodeNullableSerializableElement(descriptor, 4, (DeserializationStrategy)instance2, (Object)null);
            expired = (Boolean)beginStructure.decodeNullableSerializableElement(descriptor, 5, (DeserializationStrategy)instance2, (Object)null);
            secure = (Boolean)beginStructure.decodeNullableSerializableElement(descriptor, 6, (DeserializationStrategy)instance2, (Object)null);
            traceableGeo = (Boolean)beginStructure.decodeNullableSerializableElement(descriptor, 7, (DeserializationStrategy)instance2, (Object)null);
            type = (String)beginStructure.decodeNullableSerializableElement(descriptor, 8, (DeserializationStrategy)instance, (Object)null);
            activeFrom = (String)beginStructure.decodeNullableSerializableElement(descriptor, 9, (DeserializationStrategy)instance, (Object)null);
            activeTo = (String)beginStructure.decodeNullableSerializableElement(descriptor, 10, (DeserializationStrategy)instance, (Object)null);
            created = (String)beginStructure.decodeNullableSerializableElement(descriptor, 11, (DeserializationStrategy)instance, (Object)null);
            products = (List)beginStructure.decodeNullableSerializableElement(descriptor, 12, (DeserializationStrategy)childSerializers[12].getValue(), (Object)null);
            // 8191 is 0x1FFF, with bits 0 through 12 set, marking all thirteen elements as read.
            n = 8191;
        }
        else {
            // Unordered path: every field starts null and the mask starts at 0, so an element
            // missing from the input stays null with its bit clear.
            products = null;
            description = null;
            created = null;
            activeFrom = null;
            type = null;
            traceableGeo = null;
            expired = null;
            activeTo = null;
            secure = null;
            active = null;
            tokenId = null;
            int n3 = 1;
            n = 0;
            termsOfUseExternalFileId = null;
            termsOfUseDisplayName = null;
            // n3 is the loop flag. It is cleared only when decodeElementIndex returns -1, the
            // end-of-structure signal.
            while (n3 != 0) {
                final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                switch (decodeElementIndex) {
                    case -1: {
                        n3 = 0;
                        continue;
                    }
                    case 0: {
                        // The value decoded so far is passed as the previous value, so if a key
                        // appears twice the decoder gets the earlier result.
                        tokenId = (String)beginStructure.decodeNullableSerializableElement(descriptor, 0, (DeserializationStrategy)StringSerializer.INSTANCE, (Object)tokenId);
                        // Each bit is 1 shifted left by the element index; tokenId at index 0 sets
                        // 0x1 and created at index 11 sets 0x800.
                        n |= 0x1;
                        continue;
                    }
                    case 1: {
                        description = (String)beginStructure.decodeNullableSerializableElement(descriptor, 1, (DeserializationStrategy)StringSerializer.INSTANCE, (Object)description);
                        n |= 0x2;
                        continue;
                    }
                    case 2: {
                        termsOfUseExternalFileId = (String)beginStructure.decodeNullableSerializableElement(descriptor, 2, (DeserializationStrategy)StringSerializer.INSTANCE, (Object)termsOfUseExternalFileId);
                        n |= 0x4;
                        continue;
                    }
                    case 3: {
                        termsOfUseDisplayName = (String)beginStructure.decodeNullableSerializableElement(descriptor, 3, (DeserializationStrategy)StringSerializer.INSTANCE, (Object)termsOfUseDisplayName);
                        n |= 0x8;
                        continue;
                    }
                    case 4: {
                        active = (Boolean)beginStructure.decodeNullableSerializableElement(descriptor, 4, (DeserializationStrategy)BooleanSerializer.INSTANCE, (Object)active);
                        n |= 0x10;
                        continue;
                    }
                    case 5: {
                        expired = (Boolean)beginStructure.decodeNullableSerializableElement(descriptor, 5, (DeserializationStrategy)BooleanSerializer.INSTANCE, (Object)expired);
                        n |= 0x20;
                        continue;
                    }
                    case 6: {
                        secure = (Boolean)beginStructure.decodeNullableSerializableElement(descriptor, 6, (DeserializationStrategy)BooleanSerializer.INSTANCE, (Object)secure);
                        n |= 0x40;
                        continue;
                    }
                    case 7: {
                        traceableGeo = (Boolean)beginStructure.decodeNullableSerializableElement(descriptor, 7, (DeserializationStrategy)BooleanSerializer.INSTANCE, (Object)traceableGeo);
                        n |= 0x80;
                        continue;
                    }
                    case 8: {
                        type = (String)beginStructure.decodeNullableSerializableElement(descriptor, 8, (DeserializationStrategy)StringSerializer.INSTANCE, (Object)type);
                        n |= 0x100;
                        continue;
                    }
                    case 9: {
                        activeFrom = (String)beginStructure.decodeNullableSerializableElement(descriptor, 9, (DeserializationStrategy)StringSerializer.INSTANCE, (Object)activeFrom);
                        n |= 0x200;
                        continue;
                    }
                    case 10: {
                        activeTo = (String)beginStructure.decodeNullableSerializableElement(descriptor, 10, (DeserializationStrategy)StringSerializer.INSTANCE, (Object)activeTo);
                        n |= 0x400;
                        continue;
                    }
                    case 11: {
                        created = (String)beginStructure.decodeNullableSerializableElement(descriptor, 11, (DeserializationStrategy)StringSerializer.INSTANCE, (Object)created);
                        n |= 0x800;
                        continue;
                    }
                    case 12: {
                        products = (List)beginStructure.decodeNullableSerializableElement(descriptor, 12, (DeserializationStrategy)childSerializers[12].getValue(), (Object)products);
                        // Index 12 sets 0x1000, which is 4096. Input holding only active and
                        // products gives 0x10 | 0x1000 = 0x1010, which is 4112.
                        n |= 0x1000;
                        continue;
                    }
                    default: {
                        // An index outside 0 to 12 is reported and the method returns null at
                        // once, without calling endStructure.
                        ErrorReporter.reportUnknownElement(decodeElementIndex);
                        return null;
                    }
                }
            }
        }
        // Both paths reach this call once their elements are read, and it runs before the object
        // is built.
        beginStructure.endStructure(descriptor);
        // The values follow the mask in descriptor order, and the trailing argument is null.
        return new AccessKeyDTO(n, tokenId, description, termsOfUseExternalFileId, termsOfUseDisplayName, active, expired, secure, traceableGeo, type, activeFrom, activeTo, created, products, null);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        // Returns the same descriptor object on every call.
        return AccessKeyDTOSerializer.descriptor;
    }

    /**
     * Typed entry point. endStructure must follow the element writes so the format can close the
     * structure it opened.
     */
    public void serialize(final Encoder encoder, final AccessKeyDTO accessKeyDto) {
        final SerialDescriptor descriptor = this.getDescriptor();
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // Elements are written by AccessKeyDTO.write$Self$selteza_release, between the begin and
        // end of the structure.
        AccessKeyDTO.write$Self$selteza_release(accessKeyDto, beginStructure, descriptor);
        beginStructure.endStructure(descriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.super.typeParametersSerializers();
    }

    @Override
    public void serialize(final Encoder encoder, final Object value) {
        // Untyped bridge for the serializer contract; a value that is not an AccessKeyDTO fails
        // the cast with a ClassCastException.
        serialize(encoder, (AccessKeyDTO)value);
    }
}
