/*
 * Reads and writes ProcedureSettings as a structure of two optional booleans named supports_ar and
 * supports_ar_overlay. Decoding records in a bit mask which elements actually arrived and passes
 * it to the ProcedureSettings constructor, which turns missing ones into true. Encoding hands the
 * work to ProcedureSettings.write$Self$mobile_release between beginStructure and endStructure. The
 * static block builds INSTANCE and the descriptor together, so the descriptor refers to this
 * serializer.
 */
package app.procedure;

import errors.ErrorReporter;

import serialization.core.KSerializer;

import serialization.descriptors.SerialDescriptor;

import serialization.encoding.CompositeDecoder;
import serialization.encoding.CompositeEncoder;
import serialization.encoding.Decoder;
import serialization.encoding.Encoder;

import serialization.internal.BooleanSerializer;
import serialization.internal.GeneratedSerializer;
import serialization.internal.PluginGeneratedSerialDescriptor;

public final class ProcedureSettingsSerializer implements GeneratedSerializer
{
    public static final ProcedureSettingsSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static
    {
        ProcedureSettingsSerializer obj = new ProcedureSettingsSerializer();
        INSTANCE = obj;
        PluginGeneratedSerialDescriptor serialDescriptorImpl = new PluginGeneratedSerialDescriptor("com.galvelio.app.client_api.mobile.model.product.procedure.ProcedureSettings", obj, 2);
        // Element indexes follow the order of addElement: supports_ar is 0 and supports_ar_overlay
        // is 1. The true marks each one as optional, so the input may omit it.
        serialDescriptorImpl.addElement("supports_ar", true);
        serialDescriptorImpl.addElement("supports_ar_overlay", true);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public final KSerializer[] childSerializers()
    {
        KSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // One serializer per element, in index order; both elements are booleans.
        return new KSerializer[]{ booleanSerializer, booleanSerializer };
    }

    @Override
    public final ProcedureSettings deserialize(Decoder decoder)
    {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        boolean supportsAr;
        boolean supportsOverlay;
        // bit mask of the elements that were present in the input
        int seenMask;
        // A decoder that reads in order supplies both elements with no index lookup, so both bits
        // count as seen (mask 3).
        if (beginStructure.decodeSequentially())
        {
            supportsAr = beginStructure.decodeBooleanElement(serialDescriptor, 0);
            supportsOverlay = beginStructure.decodeBooleanElement(serialDescriptor, 1);
            seenMask = 3;
        }
        else
        {
            int reading = 1;
            // These false values matter only if the element is read; an unread flag leaves its bit
            // clear, and the constructor uses true instead.
            supportsAr = false;
            supportsOverlay = false;
            seenMask = 0;
            while (reading != 0)
            {
                int index = beginStructure.decodeElementIndex(serialDescriptor);
                // -1 means the decoder has no more elements. Example: input with only
                // supports_ar_overlay gives index 1 then -1, so the mask is 2 and supportsAr ends
                // up true.
                if (index == -1) reading = 0;
                else if (index == 0)
                {
                    supportsAr = beginStructure.decodeBooleanElement(serialDescriptor, 0);
                    seenMask |= 1;
                }
                else if (index == 1)
                {
                    supportsOverlay = beginStructure.decodeBooleanElement(serialDescriptor, 1);
                    seenMask |= 2;
                }
                else
                {
                    // Any index outside 0..1 is reported through ErrorReporter rather than
                    // ignored.
                    ErrorReporter.throwUnknownIndex(index);
                    return null;
                }
            }
        }
        // Ends the structure only after every element is consumed and before the object is built.
        beginStructure.endStructure(serialDescriptor);
        return new ProcedureSettings(seenMask, supportsAr, supportsOverlay, null);
    }

    @Override
    public final SerialDescriptor getDescriptor()
    {
        return descriptor;
    }

    public final void serialize(Encoder encoder, ProcedureSettings procedureSettings)
    {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        ProcedureSettings.write$Self$mobile_release(procedureSettings, beginStructure, serialDescriptor);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value)
    {
        serialize(encoder, (ProcedureSettings) value);
    }
}
