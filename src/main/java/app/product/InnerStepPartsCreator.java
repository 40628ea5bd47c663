/*
 * Parcelable.Creator that rebuilds InnerStepPartsDTO from a Parcel through the DTO's parcel
 * constructor and sizes arrays for parcel lists.
 */
package app.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvelio.data.product.models.InnerStepPartsDTO;

public final class InnerStepPartsCreator implements Parcelable.Creator<InnerStepPartsDTO> {
   @Override
   public InnerStepPartsDTO createFromParcel(Parcel parcel) {
      return new InnerStepPartsDTO(parcel, null);
   }

   @Override
   public InnerStepPartsDTO[] newArray(int size) {
      return new InnerStepPartsDTO[size];
   }
}
