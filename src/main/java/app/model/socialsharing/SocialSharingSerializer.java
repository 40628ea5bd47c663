/*
 * Converts SocialSharing to and from a structured encoding built on one two-element descriptor, a
 * string link at index 0 and a QrCodeExternalId qrcode at index 1. The descriptor is built once in
 * the static block and shared by every call through the singleton instance. Decoding records in a
 * bitmask which fields arrived and passes that mask with the values to the SocialSharing
 * constructor. Encoding leaves the field writing to SocialSharing itself.
 */
package app.model.socialsharing;

import app.qrcode.QrCodeExternalIdSerializer;

import errors.ErrorReporter;

import x50.SerialDescriptor;

import y50.CompositeDecoder;
import y50.CompositeEncoder;
import y50.Decoder;
import y50.Encoder;

import z50.GeneratedSerializer;
import z50.PluginGeneratedSerialDescriptor;
import z50.StringSerializer;

import v50.KSerializer;

/**
 * Serializer for SocialSharing with two required elements: link at index 0 and qrcode at index 1.
 */
public final class SocialSharingSerializer implements GeneratedSerializer {
    public static final SocialSharingSerializer instance = new SocialSharingSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The order of the addElement calls fixes the indices 0 and 1 that deserialize and
        // childSerializers rely on.
        final PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.example.app.client_api.mobile.model.product.social_sharing.SocialSharing", instance, 2);
        pluginDescriptor.addElement("link", false);
        pluginDescriptor.addElement("qrcode", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The array order must match the descriptor indices: the string serializer for link, then
        // QrCodeExternalIdSerializer for qrcode.
        return new KSerializer[] { StringSerializer.INSTANCE, QrCodeExternalIdSerializer.INSTANCE };
    }

    @Override
    public final SocialSharing deserialize(final Decoder decoder) {
        decoder.getClass();
        final SerialDescriptor descriptor = SocialSharingSerializer.descriptor;
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        String decodeStringElement;
        int n;
        String unbox_impl;
        // In sequential mode both elements are read in index order without index lookups, so the
        // mask is set to 3 (bits 0x1 and 0x2) outright.
        if(beginStructure.decodeSequentially()) {
            decodeStringElement = beginStructure.decodeStringElement(descriptor, 0);
            // The qrcode arrives boxed and is kept as its unboxed String; a null result stays
            // null.
            final QrCodeExternalId qrCodeExternalId = beginStructure.decodeSerializableElement(descriptor, 1, QrCodeExternalIdSerializer.INSTANCE, null);
            String unbox_impl2;
            if(qrCodeExternalId != null) {
                unbox_impl2 = qrCodeExternalId.unbox_impl();
            }
            else {
                unbox_impl2 = null;
            }
            n = 3;
            unbox_impl = unbox_impl2;
        }
        else {
            unbox_impl = null;
            decodeStringElement = null;
            int i = 1;
            int n2 = 0;
            // Loops until decodeElementIndex returns -1, and each known index sets its bit. For
            // example, input holding only link ends with mask 1, and both fields in either order
            // end with 3.
            while(i != 0) {
                final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                if(decodeElementIndex != -1) {
                    if(decodeElementIndex != 0) {
                        if(decodeElementIndex != 1) {
                            // An index other than 0 or 1 is reported, and the whole decode returns
                            // null without reaching endStructure.
                            ErrorReporter.reportUnknownIndex(decodeElementIndex);
                            return null;
                        }
                        // When index 1 repeats, the qrcode already read is re-boxed and passed as
                        // the previous value.
                        final QrCodeExternalId qrCodeExternalId2 = beginStructure.decodeSerializableElement(descriptor, 1, QrCodeExternalIdSerializer.INSTANCE, (unbox_impl != null) ? QrCodeExternalId.box_impl(unbox_impl) : null);
                        String unbox_impl3;
                        if(qrCodeExternalId2 != null) {
                            unbox_impl3 = qrCodeExternalId2.unbox_impl();
                        }
                        else {
                            unbox_impl3 = null;
                        }
                        unbox_impl = unbox_impl3;
                        n2 |= 0x2;
                    }
                    else {
                        decodeStringElement = beginStructure.decodeStringElement(descriptor, 0);
                        n2 |= 0x1;
                    }
                }
                else {
                    i = 0;
                }
            }
            n = n2;
        }
        beginStructure.endStructure(descriptor);
        return new SocialSharing(n, decodeStringElement, unbox_impl, null, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return SocialSharingSerializer.descriptor;
    }

    public final void serialize(final Encoder encoder, final SocialSharing socialSharing) {
        encoder.getClass();
        socialSharing.getClass();
        final SerialDescriptor descriptor = SocialSharingSerializer.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // SocialSharing writes its own elements into the composite encoder; this method only opens
        // and closes the structure around that call.
        SocialSharing.write$Self$mobile_release(socialSharing, beginStructure, descriptor);
        beginStructure.endStructure(descriptor);
    }

    @Override
    public void serialize(final Encoder encoder, final Object o) {
        // Bridge for the untyped interface method; any object that is not a SocialSharing fails
        // the cast with ClassCastException.
        serialize(encoder, (SocialSharing) o);
    }
}
