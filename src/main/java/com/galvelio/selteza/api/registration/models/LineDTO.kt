/*
 * Parcelable, serializable holder for a nullable list of nullable FieldDTO entries, which starts
 * as null. writeToParcel writes the list with writeList. The private parcel constructor reads it
 * back into a new ArrayList, so the two must stay in the same order.
 */
package com.galvelio.selteza.api.registration.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class LineDTO() : Parcelable {
    var fields: List<FieldDTO?>? = null
        private set

    private constructor(parcel: Parcel) : this() {
        fields = ArrayList()
        // readList fills the list it is given, so the ArrayList must be created before this call.
        // The class loader lets readList rebuild FieldDTO items.
        parcel.readList(fields as ArrayList<FieldDTO?>, FieldDTO::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(fields)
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
