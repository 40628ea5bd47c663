/*
 * Holds a tool's size labels and a count, decoded through kotlinx.serialization and passed between
 * Android components as a Parcelable. The parcel constructor and writeToParcel must handle the
 * same fields in the same order: first the size list, then the count. If one side changes without
 * the other, the values are read back wrongly.
 */
package com.galvelio.selteza.api.product

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ToolAttributesDTO(
    private var sizes: List<String>? = listOf(),
    val count: Int? = 0,
) : Parcelable {

    // The backing field may be null after deserialization; callers always get a list
    fun getSizes(): List<String> = sizes ?: listOf()

    fun setSizes(sizes: List<String>) {
        this.sizes = sizes
    }

    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(sizes)
        // A null count is written as 0, so after a parcel round trip it comes back as 0, not null.
        parcel.writeInt(count ?: 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ToolAttributesDTO> {
        override fun createFromParcel(parcel: Parcel): ToolAttributesDTO {
            return ToolAttributesDTO(parcel)
        }

        override fun newArray(size: Int): Array<ToolAttributesDTO?> {
            return arrayOfNulls(size)
        }
    }

}
