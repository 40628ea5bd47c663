/*
 * Holds two feature flags of a procedure, each true unless the input says otherwise. The
 * deserializing constructor sets any flag whose bit is missing from the seen mask to true.
 * write$Self$mobile_release leaves out a flag that still equals true unless the encoder asks for
 * defaults. A true flag that is left out comes back as true when the data is read again.
 */
package app.procedure;

import serialization.core.SerialModel;

import serialization.descriptors.SerialDescriptor;

import serialization.encoding.CompositeEncoder;
import serialization.encoding.EncoderBase;

import serialization.internal.SerializationConstructorMarker;

@SerialModel
public final class ProcedureSettings
{
    public static final StepCompanion Companion = new StepCompanion(null);

    public final boolean supportsAr;

    public final boolean supportsOverlay;

    // Missing elements (bit not set in seen) default to true.
    public ProcedureSettings(int seen, boolean supportsAr, boolean supportsOverlay, SerializationConstructorMarker serializationConstructorMarker)
    {
        super();
        // Example: seen = 2 means only the second element arrived, so supportsAr becomes true
        // whatever the argument says.
        if ((seen & 1) == 0)
            this.supportsAr = true;
        else this.supportsAr = supportsAr;
        if ((seen & 2) == 0)
            this.supportsOverlay = true;
        else this.supportsOverlay = supportsOverlay;
    }

    public static final void write$Self$mobile_release(ProcedureSettings self, CompositeEncoder output, SerialDescriptor serialDesc)
    {
        // By default only a false value is written; for instance supportsAr = true with
        // shouldEncodeElementDefault false writes nothing for index 0.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || !self.supportsAr)
            ((EncoderBase) output).encodeBooleanElement(serialDesc, 0, self.supportsAr);
        if (output.shouldEncodeElementDefault(serialDesc, 1) || !self.supportsOverlay)
            ((EncoderBase) output).encodeBooleanElement(serialDesc, 1, self.supportsOverlay);
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other) return true;

        if (!(other instanceof ProcedureSettings)) return false;

        ProcedureSettings settings = (ProcedureSettings) other;
        if (supportsAr != settings.supportsAr) return false;

        return supportsOverlay == settings.supportsOverlay;
    }

    @Override
    public int hashCode()
    {
        // Both fields feed the hash, so equal objects give equal hashes: 31 times the hash of
        // supportsAr plus that of supportsOverlay.
        return Boolean.hashCode(supportsOverlay) + (Boolean.hashCode(supportsAr) * 31);
    }

    @Override
    public String toString()
    {
        return "ProcedureSettings(supportsAr=" + supportsAr + ", supportsOverlay=" + supportsOverlay + ")";
    }
}
