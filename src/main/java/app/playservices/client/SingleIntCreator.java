/*
 * Rebuilds a zzai from a SafeParcel-encoded Parcel that holds one int in field 1, skipping any
 * other field ids.
 */
package app.playservices.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zzai;

import safeparcel.SafeParcelReader;

public final class SingleIntCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // Stays 0 when field 1 is absent.
        int i = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Checks that reading stopped exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new zzai(i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzai[i];
    }
}
