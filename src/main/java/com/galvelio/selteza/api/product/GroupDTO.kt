/*
 * Holds a named group of LineDTO entries and carries it through an Android Parcel, writing the
 * name first and then the list.
 */
package com.galvelio.selteza.api.product

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class GroupDTO : Parcelable {
    private var name: String? = null

    var lines: List<LineDTO?>? = null
        private set

    constructor()

    private constructor(`in`: Parcel) : this() {
        name = `in`.readString()
        // readList only appends to a list it is given, so an empty list is created first. A null
        // lines value that was written comes back as this empty list.
        lines = ArrayList()
        // LineDTO's class loader is passed so the list elements can be unmarshalled.
        `in`.readList(lines as ArrayList<LineDTO?>, LineDTO::class.java.classLoader)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeList(lines)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<GroupDTO> {
            override fun createFromParcel(source: Parcel): GroupDTO {
                return GroupDTO(source)
            }

            override fun newArray(size: Int): Array<GroupDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
