/*
 * Brand record usable both as kotlinx-serialized data and as an Android Parcelable. CREATOR
 * rebuilds it through the private Parcel constructor, which starts from the all-default primary
 * constructor and then overwrites each field.
 */
package com.galvelio.selteza.api.brands

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class BrandDTO(
    var id: Int = 0,
    var integrationId: String? = null,
    var brandName: String? = null,
    var brandLogo: String? = null
) : Parcelable {

    // Reads the fields in the same order writeToParcel writes them.
    private constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        brandName = parcel.readString()
        brandLogo = parcel.readString()
        // integrationId comes last in the parcel although it is second in the constructor, so a
        // new field must go at the same position in both this constructor and writeToParcel.
        integrationId = parcel.readString()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(brandName)
        dest.writeString(brandLogo)
        dest.writeString(integrationId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrandDTO> = object : Parcelable.Creator<BrandDTO> {
            override fun createFromParcel(parcel: Parcel): BrandDTO = BrandDTO(parcel)

            override fun newArray(size: Int): Array<BrandDTO?> = arrayOfNulls(size)
        }
    }
}
