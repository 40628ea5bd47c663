/*
 * Serializes SocialSharingLink as a single string holding its external ID, rather than as a
 * structured object. Decoding reads the string, runs it through SocialSharingLink's
 * constructor_impl and boxes the result. The descriptor declares a primitive STRING kind, so
 * formats such as JSON write the bare value.
 */
package app.qrcode;

import app.model.socialsharing.SocialSharingLink;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class QrCodeExternalIdSerializer implements KSerializer<SocialSharingLink> {
    public static final QrCodeExternalIdSerializer INSTANCE = new QrCodeExternalIdSerializer();
    public static final SerialDescriptor descriptor;

    @Override
    public SocialSharingLink deserialize(Decoder decoder) {
        // Boxes the plain string from the helper into a SocialSharingLink object, which the
        // KSerializer interface requires.
        return (SocialSharingLink) SocialSharingLink.box_impl(deserialize_naloyTk(decoder));
    }

    public final String deserialize_naloyTk(Decoder decoder) {
        return SocialSharingLink.constructor_impl(decoder.decodeString());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // The serial name qr_code_external_id identifies this primitive in descriptors. Both
        // directions use the STRING kind.
        SerialDescriptor PrimitiveSerialDescriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("qr_code_external_id", PrimitiveKind.STRING.INSTANCE);
        descriptor = PrimitiveSerialDescriptor;
    }

    @Override
    public void serialize(Encoder encoder, SocialSharingLink link) {
        // Only the external ID is written. Any other state of the link is not encoded and so
        // cannot survive a round trip.
        serialize_68yGo2A(encoder, link.getExternalId());
    }

    public final void serialize_68yGo2A(Encoder encoder, String externalId) {
        encoder.encodeString(externalId);
    }
}
