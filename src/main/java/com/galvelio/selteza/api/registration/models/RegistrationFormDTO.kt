/*
 * Parcelable, serializable form holding a nullable list of nullable GroupDTO entries, which starts
 * as an empty list. Because the setter is private, callers only read groups. Parceling writes the
 * list with writeList, and the private constructor reads it back through CREATOR.
 */
package com.galvelio.selteza.api.registration.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class RegistrationFormDTO() : Parcelable {
    var groups: List<GroupDTO?>? = listOf()
        private set

    private constructor(parcel: Parcel) : this() {
        groups = ArrayList()
        // readList adds into the ArrayList created just above, and it uses the GroupDTO class
        // loader to rebuild each item.
        parcel.readList(groups as ArrayList<GroupDTO?>, GroupDTO::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(groups)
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
