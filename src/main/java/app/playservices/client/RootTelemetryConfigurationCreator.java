/*
 * Rebuilds a RootTelemetryConfiguration from a SafeParcel-encoded Parcel. Field ids 1, 4 and 5 are
 * ints and 2 and 3 are booleans; absent fields default to 0 or false, and unknown ids are skipped.
 */
package app.playservices.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;

import safeparcel.SafeParcelReader;

public final class RootTelemetryConfigurationCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        boolean z = false;
        boolean z2 = false;
        int i2 = 0;
        int i3 = 0;
        // Loops until the end offset returned by validateObjectHeader; each header gives the id
        // and size of the next field.
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    z = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 3:
                    z2 = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 4:
                    i2 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 5:
                    i3 = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Checks that reading stopped exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Constructor arguments follow field ids 1 to 5 in order, so a Parcel holding only field 4
        // = 7 yields (0, false, false, 7, 0).
        return new RootTelemetryConfiguration(i, z, z2, i2, i3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new RootTelemetryConfiguration[i];
    }
}
