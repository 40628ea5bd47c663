/*
 * Parcelable creator that rebuilds a BrandDTO through its (Parcel, null) constructor and allocates
 * BrandDTO arrays for the platform.
 */
package app.brand;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvelio.selteza.api.brands.BrandDTO;

public final class BrandDTOCreator implements Parcelable.Creator<BrandDTO> {
    @Override // android.os.Parcelable.Creator
    public BrandDTO createFromParcel(Parcel parcel) {
        return new BrandDTO(parcel, null);
    }

    @Override // android.os.Parcelable.Creator
    public BrandDTO[] newArray(int i) {
        // Every slot starts as null.
        return new BrandDTO[i];
    }
}
