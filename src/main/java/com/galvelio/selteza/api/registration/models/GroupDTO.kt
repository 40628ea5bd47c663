/*
 * Holds a named group of LineDTO entries, filled by kotlinx.serialization and passed between
 * Android components as a Parcelable. The lines list goes through Parcel.writeList and readList,
 * so each entry must be a value type that Parcel can write.
 */
package com.galvelio.selteza.api.registration.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class GroupDTO() : Parcelable {
    var name: String? = null
        private set
    var lines: List<LineDTO?>? = null
        private set

    private constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        // After unparcelling, lines is never null, and a null list that was written comes back
        // empty.
        lines = ArrayList()
        // LineDTO's class loader lets readList rebuild the LineDTO entries.
        parcel.readList(lines as ArrayList<LineDTO?>, LineDTO::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeList(lines)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupDTO> = object : Parcelable.Creator<GroupDTO> {
            override fun createFromParcel(source: Parcel): GroupDTO {
                return GroupDTO(source)
            }

            override fun newArray(size: Int): Array<GroupDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
