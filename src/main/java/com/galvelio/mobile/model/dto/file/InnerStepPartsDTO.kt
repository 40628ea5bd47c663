/*
 * Key/value pair read from JSON fields "Key" and "Value" by kotlinx.serialization and also
 * Parcelable for passing through bundles. The parcel constructor must read fields in the same
 * order writeToParcel writes them: string, then int.
 */
package com.galvelio.mobile.model.dto.file

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class InnerStepPartsDTO(@SerialName("Key") var key: String? = null,
                        @SerialName("Value") var value: Int = 0) : Parcelable {

    /**
     * Starts from the default values, then overwrites them in write order.
     */
    private constructor(parcel: Parcel) : this() {
        key = parcel.readString()
        value = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeInt(value)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<InnerStepPartsDTO> {

            override fun createFromParcel(source: Parcel): InnerStepPartsDTO {
                return InnerStepPartsDTO(source)
            }

            override fun newArray(size: Int): Array<InnerStepPartsDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
