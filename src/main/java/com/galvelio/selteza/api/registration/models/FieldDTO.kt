/*
 * Describes one registration form field, filled by kotlinx.serialization and carried between
 * Android components as a Parcelable. The JSON keys visible, required and editable map onto the
 * is-prefixed properties. Setters are private, so values come only from deserialization or from
 * the parcel constructor. writeToParcel and the parcel constructor must read and write the fields
 * in exactly the same order, and CREATOR is what Android calls to rebuild an instance.
 */
package com.galvelio.selteza.api.registration.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class FieldDTO() : Parcelable {
    /**
     * Every property defaults to null, so a key missing from the JSON leaves that property null.
     */
    var name: String? = null
        private set
    var label: String? = null
        private set
    var type: String? = null
        private set
    @SerialName("visible")
    var isVisible: Boolean? = null
        private set
    @SerialName("required")
    var isRequired: Boolean? = null
        private set
    @SerialName("editable")
    var isEditable: Boolean? = null
        private set
    var url: String? = null
        private set
    var defaultValue: String? = null
        private set
    var listValues: List<String>? = null
        private set
    var validRegex: String? = null
        private set
    var validErrorMessage: String? = null
        private set
    var hint: String? = null
        private set

    /**
     * The suppression covers the cast of the list read back by createStringArrayList.
     */
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        label = parcel.readString()
        type = parcel.readString()
        // Nullable booleans are stored as a byte: 0 = null, 1 = true, anything else = false
        var bool = parcel.readByte().toInt()
        // For example, a byte of 2 gives bool == 1 as false, so isVisible becomes false, while 0
        // keeps it null.
        isVisible = if (bool == 0) null else bool == 1
        bool = parcel.readByte().toInt()
        isRequired = if (bool == 0) null else bool == 1
        bool = parcel.readByte().toInt()
        isEditable = if (bool == 0) null else bool == 1
        url = parcel.readString()
        defaultValue = parcel.readString()
        // A null list written by writeStringList is read back as null, so an absent list stays
        // absent after a round trip.
        listValues = parcel.createStringArrayList() as List<String>?
        validRegex = parcel.readString()
        validErrorMessage = parcel.readString()
        hint = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Field{" +
                "name='" + name + "'" +
                ", label='" + label + "'" +
                ", type='" + type + "'" +
                ", visible=" + isVisible +
                ", required=" + isRequired +
                ", editable=" + isEditable +
                ", url='" + url + "'" +
                ", defaultValue='" + defaultValue + "'" +
                ", listValues=" + listValues +
                ", mValidRegex='" + validRegex + "'" +
                ", mValidErrorMessage='" + validErrorMessage + "'" +
                ", mHint='" + hint + "'" +
                '}'.toString()
    }

    /**
     * flags is ignored, and any change to the write order here needs the same change in the parcel
     * constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(label)
        dest.writeString(type)
        // False is written as 2 so that it stays distinct from null (0) and true (1).
        dest.writeByte((if (isVisible == null) 0 else if (isVisible == true) 1 else 2).toByte())
        dest.writeByte((if (isRequired == null) 0 else if (isRequired == true) 1 else 2).toByte())
        dest.writeByte((if (isEditable == null) 0 else if (isEditable == true) 1 else 2).toByte())
        dest.writeString(url)
        dest.writeString(defaultValue)
        dest.writeStringList(listValues)
        dest.writeString(validRegex)
        dest.writeString(validErrorMessage)
        dest.writeString(hint)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FieldDTO> = object : Parcelable.Creator<FieldDTO> {
            override fun createFromParcel(parcel: Parcel): FieldDTO {
                return FieldDTO(parcel)
            }

            override fun newArray(size: Int): Array<FieldDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
