/*
 * A parcelable, serializable set of tool attributes: a list of sizes and a count. getSizes maps a
 * stored null to an empty list. A lazily built default instance D gives the fallbacks for the
 * deserializing constructor and the comparison values for writing. The element order in elements()
 * must match the seen bits and childSerializers.
 */
package com.galvelio.selteza.api.product.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import api.dto.seenOr
import api.dto.writeElements

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable(with = api.dto.ToolAttributesDTOSerializer::class)
data class ToolAttributesDTO(
    private var sizes: List<String>? = emptyList(),
    val count: Int? = 0
) : Parcelable {

    /** The constructor [api.dto.ToolAttributesDTOSerializer] calls: bit n of [seen] tells that element n was read, else its default stays. */
    constructor(seen: Int, sizes: List<String>?, count: Int?, marker: Any?) : this(
        seenOr(seen, 0, sizes, D.sizes), seenOr(seen, 1, count, D.count),
    )


    /**
     * createStringArrayList returns null when the writer stored a null list, so null sizes survive
     * a parcel round trip, while a null count comes back as 0.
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
        /**
         * No no-arg constructor is declared, so D uses the primary defaults: an empty sizes list
         * and count 0.
         */
        private val D by lazy { ToolAttributesDTO() }

        @JvmField
        val `childSerializers`: Array<Lazy<KSerializer<*>>?> = arrayOf(lazy { ListSerializer(String.serializer()) }, null)

        @JvmStatic
        fun `write$Self$selteza_release`(self: ToolAttributesDTO, output: CompositeEncoder, desc: SerialDescriptor) =
            writeElements(output, desc, api.dto.ToolAttributesDTOSerializer.INSTANCE.childSerializers(), self.elements(), D.elements())

        /**
         * The order is sizes then count, matching bits 0 and 1 of seen in the deserializing
         * constructor.
         */
        private fun ToolAttributesDTO.elements() = listOf<Any?>(sizes, count)

        override fun createFromParcel(parcel: Parcel): ToolAttributesDTO = ToolAttributesDTO(parcel)

        override fun newArray(size: Int): Array<ToolAttributesDTO?> = arrayOfNulls(size)
    }
}
