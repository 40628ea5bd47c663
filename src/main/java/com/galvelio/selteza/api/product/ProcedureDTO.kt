/*
 * Describes a procedure (tools, step count, people needed, name, average time) plus the step index
 * the user has selected, for kotlinx.serialization and Android Parcel transfer. The stored fields
 * are nullable, and the getters turn null into 0, "" or an empty list. writeToParcel and the
 * Parcel constructor must keep the same field order. The companion CREATOR rebuilds instances from
 * a Parcel.
 */
package com.galvelio.selteza.api.product

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProcedureDTO(
    private var tools: List<ToolsDTO>? = emptyList(),
    @SerialName("procedure_id")
    val procedureId: Int? = 0,
    @SerialName("steps_count")
    private var stepsCount: Int? = 0,
    @SerialName("people_required")
    private var peopleRequired: Int? = 0,
    @SerialName("procedure_name")
    private var procedureName: String? = "",
    @SerialName("avg_time")
    private var avgTime: String? = "",
    var selectedStepIndex: Int = -1
) : Parcelable {

    /**
     * Passes null for name and average time, unlike the primary defaults of ""; their getters
     * still return "".
     */
    constructor() : this(emptyList(), 0, 0, 0, null, null, -1)

    /**
     * Reads in writeToParcel's order: tools list, procedureId, stepsCount, peopleRequired, name,
     * avgTime, selectedStepIndex.
     */
    constructor(parcel: Parcel) : this(
        ArrayList<ToolsDTO>().also { parcel.readList(it, ToolsDTO::class.java.classLoader) },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    fun getTools(): List<ToolsDTO> {
        return tools ?: emptyList()
    }

    fun setTools(tools: List<ToolsDTO>) {
        this.tools = tools
    }

    fun getStepsCount(): Int {
        return stepsCount ?: 0
    }

    fun setStepsCount(stepsCount: Int) {
        this.stepsCount = stepsCount
    }

    fun getPeopleRequired(): Int {
        return peopleRequired ?: 0
    }

    fun setPeopleRequired(peopleRequired: Int) {
        this.peopleRequired = peopleRequired
    }

    fun getProcedureName(): String {
        return procedureName ?: ""
    }

    fun setProcedureName(procedureName: String) {
        this.procedureName = procedureName
    }

    fun getAvgTime(): String {
        return avgTime ?: ""
    }

    fun setAvgTime(avgTime: String) {
        this.avgTime = avgTime
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(tools)

        // Null integers are written as 0, so a null procedureId or stepsCount comes back as 0
        // after unparceling.
        parcel.writeInt(procedureId ?: 0)
        parcel.writeInt(stepsCount ?: 0)
        parcel.writeInt(peopleRequired ?: 0)
        parcel.writeString(procedureName)
        parcel.writeString(avgTime)
        parcel.writeInt(selectedStepIndex)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True when the last step is selected, e.g. stepsCount 4 and selectedStepIndex 3; stepsCount 0
     * with the default index -1 also gives true.
     */
    fun isBuild(): Boolean {
        val count = stepsCount ?: return false
        return selectedStepIndex == count - 1
    }

    /**
     * Naming the companion CREATOR supplies the static CREATOR field that Android's Parcel lookup
     * needs.
     */
    companion object CREATOR : Parcelable.Creator<ProcedureDTO> {
        override fun createFromParcel(parcel: Parcel): ProcedureDTO {
            return ProcedureDTO(parcel)
        }

        override fun newArray(size: Int): Array<ProcedureDTO?> {
            return arrayOfNulls(size)
        }
    }
}
