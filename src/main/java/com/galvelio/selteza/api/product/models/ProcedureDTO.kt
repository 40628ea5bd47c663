package com.galvelio.selteza.api.product.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Fields may hold null after deserialization; the public getters below return an empty list, 0 or
 * "" in its place.
 */
@Serializable
data class ProcedureDTO(
    private var tools: List<ToolsDTO>? = emptyList(),
    val procedureId: Int? = 0,
    private var stepsCount: Int? = 0,
    private var peopleRequired: Int? = 0,
    private var procedureName: String? = "",
    private var avgTime: String? = "",
    var selectedStepIndex: Int = -1
) : Parcelable {

    /**
     * Name and average time start as null, which the getters report as "".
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
     * True only when the selected index is the last step, e.g. stepsCount 5 and selectedStepIndex
     * 4; a null stepsCount gives false.
     */
    fun isBuild(): Boolean {
        stepsCount?.let {
            return selectedStepIndex == it - 1
        }
        return false
    }

    override fun describeContents(): Int = 0

    /**
     * Null id and counts are written as 0, so null does not survive a round trip; a null tools
     * list reads back as empty.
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
        override fun createFromParcel(parcel: Parcel): ProcedureDTO = ProcedureDTO(parcel)

        override fun newArray(size: Int): Array<ProcedureDTO?> = arrayOfNulls(size)
    }
}
