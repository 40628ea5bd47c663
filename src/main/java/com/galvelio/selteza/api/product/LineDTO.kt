/*
 * Holds one line as a nullable list of nullable FieldDTO entries, usable with
 * kotlinx.serialization and passable through an Android Parcel. writeToParcel stores the list with
 * writeList, and CREATOR rebuilds it through the private Parcel constructor.
 */
package com.galvelio.selteza.api.product

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class LineDTO() : Parcelable {

    var fields: List<FieldDTO?>? = null

    /**
     * Reads back what writeToParcel wrote, using FieldDTO's class loader; the result is always a
     * fresh non-null ArrayList.
     */
    private constructor(parcel: Parcel) : this() {
        fields = arrayListOf<FieldDTO?>().apply {
            parcel.readList(this, FieldDTO::class.java.classLoader)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(fields)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LineDTO> = object : Parcelable.Creator<LineDTO> {
            override fun createFromParcel(source: Parcel): LineDTO {
                return LineDTO(source)
            }

            override fun newArray(size: Int): Array<LineDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
