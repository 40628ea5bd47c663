/*
 * Wraps a registration form as a list of GroupDTO entries, usable with kotlinx.serialization and
 * Android Parcels. writeToParcel stores the list, and CREATOR rebuilds it through the private
 * Parcel constructor.
 */
package com.galvelio.selteza.api.product

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class RegistrationFormDTO() :
    Parcelable {

    /**
     * Starts empty, and only code inside this class can replace it.
     */
    var groups: List<GroupDTO?>? = emptyList()
        private set

    /**
     * Reads the list with GroupDTO's class loader, and the result is always non-null.
     */
    private constructor(parcel: Parcel) : this() {
        groups = arrayListOf<GroupDTO?>().apply {
            parcel.readList(this, GroupDTO::class.java.classLoader)
        }
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(groups)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationFormDTO> = object : Parcelable.Creator<RegistrationFormDTO> {
            override fun createFromParcel(source: Parcel): RegistrationFormDTO {
                return RegistrationFormDTO(source)
            }

            override fun newArray(size: Int): Array<RegistrationFormDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
