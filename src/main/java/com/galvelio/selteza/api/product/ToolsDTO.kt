/*
 * Describes one tool of a product: whether it is optional or included, its nested attributes, its
 * image URL and its name. The fields are decoded by kotlinx.serialization, with the JSON key
 * image_url mapped to imageUrl. The getters replace null fields with false or an empty string, but
 * attributes stay nullable. The parcel constructor reads exactly the sequence that writeToParcel
 * writes: two Booleans, the nested attributes, then the image URL and the name. Changing one side
 * without the other shifts every later field.
 */
package com.galvelio.selteza.api.product

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ToolsDTO(
    private var optional: Boolean? = false,
    private var included: Boolean? = false,
    private var attributes: ToolAttributesDTO? = null,
    @SerialName("image_url")
    private var imageUrl: String? = "",
    private var name: String? = "",
) : Parcelable {

    // The backing fields may be null after deserialization; the getters fall back to defaults
    fun getOptional(): Boolean = optional ?: false
    fun getIncluded(): Boolean = included ?: false
    fun getAttributes(): ToolAttributesDTO? = attributes
    fun getImageUrl(): String = imageUrl ?: ""
    fun getName(): String = name ?: ""

    fun setOptional(optional: Boolean) {
        this.optional = optional
    }

    fun setIncluded(included: Boolean) {
        this.included = included
    }

    fun setAttributes(attributes: ToolAttributesDTO) {
        this.attributes = attributes
    }

    fun setImageUrl(imageUrl: String) {
        this.imageUrl = imageUrl
    }

    fun setName(name: String) {
        this.name = name
    }

    /**
     * readValue can yield null, so the as? cast keeps a null flag as null instead of throwing, and
     * the getters then turn it into false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readParcelable(ToolAttributesDTO::class.java.classLoader),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(optional)
        parcel.writeValue(included)
        parcel.writeParcelable(attributes, flags)
        parcel.writeString(imageUrl)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ToolsDTO> {
        override fun createFromParcel(parcel: Parcel): ToolsDTO {
            return ToolsDTO(parcel)
        }

        override fun newArray(size: Int): Array<ToolsDTO?> {
            return arrayOfNulls(size)
        }
    }
}
