/*
 * Describes one form field (its name, label, type, flags, default, list choices and validation
 * settings) and is both kotlinx-serializable and Android Parcelable. writeToParcel and the private
 * Parcel constructor must handle the same properties in the same order, because a Parcel is read
 * back by position. Each of the three nullable Boolean flags travels as one byte, so null survives
 * the round trip.
 */
package com.galvelio.selteza.api.product

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class FieldDTO : Parcelable {
    var name: String? = null

    var label: String? = null

    var type: String? = null

    var visible: Boolean? = null

    var required: Boolean? = null

    var editable: Boolean? = null

    var url: String? = null
        private set

    var defaultValue: String? = null

    var listValues: List<String>? = null
        private set

    var validRegex: String? = null
        private set

    var validErrorMessage: String? = null
        private set

    var hint: String? = null
        private set

    constructor()

    /**
     * Reads in exactly the order writeToParcel writes. Adding or reordering a property in one
     * place without the other shifts every later value.
     */
    private constructor(`in`: Parcel) : this() {
        name = `in`.readString()
        label = `in`.readString()
        type = `in`.readString()
        // Byte 0x00 maps to null and 0x01 to true. Any other value, including the 0x02 written for
        // false, maps to false.
        visible = when (`in`.readByte().toInt()) {
            0x00 -> null
            0x01 -> true
            else -> false
        }
        required = when (`in`.readByte().toInt()) {
            0x00 -> null
            0x01 -> true
            else -> false
        }
        editable = when (`in`.readByte().toInt()) {
            0x00 -> null
            0x01 -> true
            else -> false
        }
        url = `in`.readString();
        defaultValue = `in`.readString();
        // A null list written by writeStringList comes back as null here, not as an empty list.
        listValues = `in`.createStringArrayList();
        validRegex = `in`.readString();
        validErrorMessage = `in`.readString();
        hint = `in`.readString();
    }

    fun isVisible(): Boolean? {
        return visible
    }

    fun isRequired(): Boolean? {
        return required
    }

    fun isEditable(): Boolean? {
        return editable
    }

    override fun toString(): String {
        return "Field{" +
                "name='" + name + '\'' +
                ", label='" + label + '\'' +
                ", type='" + type + '\'' +
                ", visible=" + visible +
                ", required=" + required +
                ", editable=" + editable +
                ", url='" + url + '\'' +
                ", defaultValue='" + defaultValue + '\'' +
                ", listValues=" + listValues +
                ", mValidRegex='" + validRegex + '\'' +
                ", mValidErrorMessage='" + validErrorMessage + '\'' +
                ", mHint='" + hint + '\'' +
                '}'
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, i: Int) {
        dest.writeString(name)
        dest.writeString(label)
        dest.writeString(type)
        // Encodes null as 0x00, true as 0x01 and false as 0x02. For example, visible = false
        // writes 0x02, which the constructor's else branch turns back into false.
        dest.writeByte((if (visible == null) 0x00 else if (visible!!) 0x01 else 0x02).toByte())
        dest.writeByte((if (required == null) 0x00 else if (required!!) 0x01 else 0x02).toByte())
        dest.writeByte((if (editable == null) 0x00 else if (editable!!) 0x01 else 0x02).toByte())
        dest.writeString(url)
        dest.writeString(defaultValue)
        dest.writeStringList(listValues)
        dest.writeString(validRegex)
        dest.writeString(validErrorMessage)
        dest.writeString(hint)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<FieldDTO> {
            override fun createFromParcel(`in`: Parcel): FieldDTO {
                return FieldDTO(`in`)
            }

            override fun newArray(size: Int): Array<FieldDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
