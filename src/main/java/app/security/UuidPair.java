/*
 * Externalizable carrier for a UUID's two 64-bit halves. writeExternal writes high then low, and
 * readExternal reads them back in that order. readResolve then replaces the deserialized pair with
 * the value Uuid.companion.fromLongs builds. Externalizable needs the public no-arg constructor to
 * create the object before readExternal fills it.
 */
package app.security;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class UuidPair implements Externalizable {
    private static final long serialVersionUID = 0L;

    static {
        new UuidCompanion(null);
    }

    private final Object readResolve() {
        return Uuid.companion.fromLongs(this.high, this.low);
    }

    public UuidPair() {
    }

    public UuidPair(long high, long low) {
        this.high = high;
        this.low = low;
    }

    @Override
    public void readExternal(ObjectInput input) throws IOException {
        high = input.readLong();
        low = input.readLong();
    }

    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        output.writeLong(high);
        output.writeLong(low);
    }

    public long high;
    public long low;
}
