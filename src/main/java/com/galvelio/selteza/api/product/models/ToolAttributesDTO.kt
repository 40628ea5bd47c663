package com.galvelio.selteza.api.product.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ToolAttributesDTO(
    private var sizes: List<String>? = emptyList(),
    val count: Int? = 0
) : Parcelable {

    /**
     * Reads in writeToParcel's order; a null sizes list comes back null, while a null count comes
     * back as 0.
     */
    constructor(parcel: Parcel) : this(parcel.createStringArrayList(), parcel.readInt())

    fun getSizes(): List<String> = sizes ?: emptyList()

    fun setSizes(sizes: List<String>) {
        this.sizes = sizes
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(sizes)
        parcel.writeInt(count ?: 0)
    }

    companion object CREATOR : Parcelable.Creator<ToolAttributesDTO> {
        override fun createFromParcel(parcel: Parcel): ToolAttributesDTO = ToolAttributesDTO(parcel)

        override fun newArray(size: Int): Array<ToolAttributesDTO?> = arrayOfNulls(size)
    }
}
