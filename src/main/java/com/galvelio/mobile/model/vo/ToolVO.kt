/*
 * Carries one tool entry as a Parcelable value object that can be built empty, from every field,
 * or by CREATOR from a Parcel. writeToParcel and the private Parcel constructor must keep the same
 * field order and types. Booleans travel as one byte each, written as 1 or 0. Several setters are
 * private, so those values are fixed once a constructor sets them.
 */
package com.galvelio.mobile.model.vo

import android.os.Parcel
import android.os.Parcelable

class ToolVO : Parcelable {
    @JvmField
    var name: String? = null
    var imageUrl: String? = null
        private set
    @JvmField
    var sizes: String? = null
    var count = 0
        private set
    var isIncluded = false
    @JvmField
    var isOptional = false
    var productId = 0
        private set

    constructor()
    /**
     * Reads fields in exactly the order writeToParcel writes them, so a new field must be added at
     * the same position in both. Any non-zero byte reads as true.
     */
    private constructor(`in`: Parcel) {
        name = `in`.readString()
        imageUrl = `in`.readString()
        sizes = `in`.readString()
        count = `in`.readInt()
        isIncluded = `in`.readByte().toInt() != 0
        isOptional = `in`.readByte().toInt() != 0
        productId = `in`.readInt()
    }

    constructor(
        name: String?,
        imageUrl: String?,
        sizes: String?,
        count: Int,
        included: Boolean,
        isOptional: Boolean,
        productId: Int
    ) {
        this.name = name
        this.imageUrl = imageUrl
        this.sizes = sizes
        isIncluded = included
        this.isOptional = isOptional
        this.count = count
        this.productId = productId
    }

    /**
     * Returns 0 to say no file descriptors are among the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(imageUrl)
        dest.writeString(sizes)
        dest.writeInt(count)
        dest.writeByte((if (isIncluded) 1 else 0).toByte())
        dest.writeByte((if (isOptional) 1 else 0).toByte())
        dest.writeInt(productId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ToolVO> = object : Parcelable.Creator<ToolVO> {
            override fun createFromParcel(`in`: Parcel): ToolVO {
                return ToolVO(`in`)
            }

            override fun newArray(size: Int): Array<ToolVO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
