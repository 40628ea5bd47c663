/*
 * A parcelable, serializable step-by-step procedure with its tools, step count, people needed,
 * name, average time and the currently selected step. Fields are stored nullable, and the getters
 * turn null into empty or zero values. A lazily built default instance D supplies the fallbacks
 * for the deserializing constructor and the comparison values for writing. The element order in
 * elements(), in the seen bits and in $childSerializers must stay the same, because index n means
 * the same field in all three.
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

@Serializable(with = api.dto.ProcedureDtoSerializer::class)
data class ProcedureDTO(
    private var tools: List<ToolsDTO>? = emptyList(),
    val procedureId: Int? = 0,
    private var stepsCount: Int? = 0,
    private var peopleRequired: Int? = 0,
    private var procedureName: String? = "",
    private var avgTime: String? = "",
    var selectedStepIndex: Int = -1
) : Parcelable {

    /** The constructor [api.dto.ProcedureDtoSerializer] calls: bit n of [seen] tells that element n was read, else its default stays. */
    constructor(seen: Int, tools: List<ToolsDTO>?, procedureId: Int?, stepsCount: Int?, peopleRequired: Int?, procedureName: String?, avgTime: String?, selectedStepIndex: Int?, marker: Any?) : this(
        seenOr(seen, 0, tools, D.tools), seenOr(seen, 1, procedureId, D.procedureId), seenOr(seen, 2, stepsCount, D.stepsCount), seenOr(seen, 3, peopleRequired, D.peopleRequired), seenOr(seen, 4, procedureName, D.procedureName), seenOr(seen, 5, avgTime, D.avgTime), seenOr(seen, 6, selectedStepIndex, D.selectedStepIndex) ?: D.selectedStepIndex,
    )


    /**
     * Unlike the primary defaults, this constructor sets procedureName and avgTime to null instead
     * of "". Since it builds D, an unread name deserializes as null, though getProcedureName still
     * returns "".
     */
    constructor() : this(emptyList(), 0, 0, 0, null, null, -1)

    // Fields are read in the same order writeToParcel writes them.
    constructor(parcel: Parcel) : this(
        ArrayList<ToolsDTO>().apply { parcel.readList(this, ToolsDTO::class.java.classLoader) },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    // Accessors fall back to the defaults when the stored value is null.
    fun getTools(): List<ToolsDTO> = tools ?: emptyList()

    fun setTools(tools: List<ToolsDTO>) {
        this.tools = tools
    }

    fun getStepsCount(): Int = stepsCount ?: 0

    fun setStepsCount(stepsCount: Int) {
        this.stepsCount = stepsCount
    }

    fun getPeopleRequired(): Int = peopleRequired ?: 0

    fun setPeopleRequired(peopleRequired: Int) {
        this.peopleRequired = peopleRequired
    }

    fun getProcedureName(): String = procedureName ?: ""

    fun setProcedureName(procedureName: String) {
        this.procedureName = procedureName
    }

    fun getAvgTime(): String = avgTime ?: ""

    fun setAvgTime(avgTime: String) {
        this.avgTime = avgTime
    }

    /**
     * Returns true when the selected step is the last one. With stepsCount 5, index 4 gives true.
     * A null stepsCount gives false. With stepsCount 0, the default index -1 matches, so a fresh
     * procedure with no steps counts as built.
     */
    fun isBuild(): Boolean {
        stepsCount?.let {
            return selectedStepIndex == it - 1
        }
        return false
    }

    override fun describeContents(): Int = 0

    /**
     * Null ints are written as 0, so a null procedureId, stepsCount or peopleRequired comes back
     * as 0. Strings keep null. A null tools list is written as count -1, which the reading
     * constructor turns into an empty list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(tools)
        parcel.writeInt(procedureId ?: 0)
        parcel.writeInt(stepsCount ?: 0)
        parcel.writeInt(peopleRequired ?: 0)
        parcel.writeString(procedureName)
        parcel.writeString(avgTime)
        parcel.writeInt(selectedStepIndex)
    }

    companion object CREATOR : Parcelable.Creator<ProcedureDTO> {
        /**
         * D is built lazily on first use, so no default instance exists until serialization or the
         * seen constructor needs one.
         */
        private val D by lazy { ProcedureDTO() }

        /**
         * Only tools, element 0, needs a child serializer (a list of ToolsDTO). The other six
         * entries are null.
         */
        @JvmField
        val `$childSerializers`: Array<Lazy<KSerializer<*>>?> = arrayOf(lazy { ListSerializer(api.dto.ToolsDTOSerializer.INSTANCE) }, null, null, null, null, null, null)

        /**
         * Passes this instance's elements together with D's, in the same order, along with the
         * serializer's child serializers.
         */
        @JvmStatic
        fun `write$Self$selteza_release`(self: ProcedureDTO, output: CompositeEncoder, desc: SerialDescriptor) =
            writeElements(output, desc, api.dto.ProcedureDtoSerializer.INSTANCE.childSerializers(), self.elements(), D.elements())

        private fun ProcedureDTO.elements() = listOf<Any?>(tools, procedureId, stepsCount, peopleRequired, procedureName, avgTime, selectedStepIndex)

        override fun createFromParcel(parcel: Parcel): ProcedureDTO = ProcedureDTO(parcel)

        override fun newArray(size: Int): Array<ProcedureDTO?> = arrayOfNulls(size)
    }
}
