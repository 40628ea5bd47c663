/*
 * Carries one tool entry through two channels: kotlinx serialization, via the custom serializer
 * that calls the seen-bit constructor and write$Self, and Android Parcel. Fields stay nullable as
 * decoded, while the public properties map null to false or an empty string. The lazy default
 * instance D supplies both the fallbacks for unread elements and the comparison values on write,
 * so the primary-constructor defaults govern both.
 */
package com.galvelio.selteza.api.product.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import api.dto.seenOr
import api.dto.writeElements

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = api.dto.ToolsDTOSerializer::class)
class ToolsDTO(
        @SerialName("optional")
        private var _optional: Boolean? = false,
        @SerialName("included")
        private var _included: Boolean? = false,
        @SerialName("attributes")
        private var _attributes: ToolAttributesDTO? = null,
        @SerialName("imageUrl")
        private var _imageUrl: String? = "",
        @SerialName("name")
        private var _name: String? = ""
) : Parcelable {

    /** The constructor [api.dto.ToolsDTOSerializer] calls: bit n of [seen] tells that element n was read, else its default stays. */
    constructor(seen: Int, _optional: Boolean?, _included: Boolean?, _attributes: ToolAttributesDTO?, _imageUrl: String?, _name: String?, marker: Any?) : this(
        seenOr(seen, 0, _optional, D._optional), seenOr(seen, 1, _included, D._included), seenOr(seen, 2, _attributes, D._attributes), seenOr(seen, 3, _imageUrl, D._imageUrl), seenOr(seen, 4, _name, D._name),
    )

    /**
     * Reads in the exact order writeToParcel writes: optional, included, attributes, imageUrl,
     * name. Reordering either side shifts every later field. A null Boolean survives the trip
     * because writeValue and readValue round-trip null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readParcelable(ToolAttributesDTO::class.java.classLoader),
            parcel.readString(),
            parcel.readString()) {
    }

    // Non-null views over the nullable serialized values
    var optional: Boolean
        get() = _optional ?: false
        set(value) {
            _optional = value
        }

    var included: Boolean
        get() = _included ?: false
        set(value) {
            _included = value
        }

    /**
     * Read-only, with a separate setter that takes a non-null value, so after construction
     * attributes can be replaced but never cleared.
     */
    val attributes: ToolAttributesDTO?
        get() = _attributes

    fun setAttributes(attributes: ToolAttributesDTO) {
        _attributes = attributes
    }

    var imageUrl: String
        get() = _imageUrl ?: ""
        set(value) {
            _imageUrl = value
        }

    var name: String
        get() = _name ?: ""
        set(value) {
            _name = value
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(_optional)
        parcel.writeValue(_included)
        parcel.writeParcelable(_attributes, flags)
        parcel.writeString(_imageUrl)
        parcel.writeString(_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares the raw nullable fields, not the non-null views. An instance built with optional =
     * null differs from one built with optional = false, even though both report optional as
     * false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToolsDTO) return false

        if (_optional != other._optional) return false
        if (_included != other._included) return false
        if (_attributes != other._attributes) return false
        if (_imageUrl != other._imageUrl) return false
        if (_name != other._name) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's null-safe hashCode gives 0 for null, so these hashes follow the raw fields just
        // as equals does. For example, optional = true contributes 1231 and false contributes
        // 1237.
        var result = _optional.hashCode()
        result = 31 * result + _included.hashCode()
        result = 31 * result + _attributes.hashCode()
        result = 31 * result + _imageUrl.hashCode()
        result = 31 * result + _name.hashCode()
        return result
    }

    override fun toString(): String {
        return "ToolsDTO(optional=$_optional, included=$_included, attributes=$_attributes, imageUrl=$_imageUrl, name=$_name)"
    }

    /**
     * Android finds a Parcelable's creator through a static CREATOR field, and naming the
     * companion CREATOR provides it.
     */
    companion object CREATOR : Parcelable.Creator<ToolsDTO> {
        private val D by lazy { ToolsDTO() }

        /**
         * Serializer entry point that passes the child serializers together with this instance's
         * element list and the defaults' element list. All three are indexed 0 (optional) through
         * 4 (name), matching the seen bits of the decoding constructor.
         */
        @JvmStatic
        fun `write$Self$selteza_release`(self: ToolsDTO, output: CompositeEncoder, desc: SerialDescriptor) =
            writeElements(output, desc, api.dto.ToolsDTOSerializer.INSTANCE.childSerializers(), self.elements(), D.elements())

        private fun ToolsDTO.elements() = listOf<Any?>(_optional, _included, _attributes, _imageUrl, _name)

        override fun createFromParcel(parcel: Parcel): ToolsDTO {
            return ToolsDTO(parcel)
        }

        override fun newArray(size: Int): Array<ToolsDTO?> {
            return arrayOfNulls(size)
        }
    }
}
