/*
 * Holds one procedure of a product as parsed from JSON, plus a selected-step index kept on the
 * device, which none of the JSON keys names. Instances come from Gson through the no-argument
 * constructor, from a stored Procedure entity, from explicit values, or back out of a Parcel
 * through CREATOR. writeToParcel and the Parcel constructor handle the same seven values in the
 * same order, so a new field has to go in at the same position in both. equals and hashCode cover
 * all seven fields, including selectedStepIndex and tools.
 */
package com.galvelio.mobile.model.dto.net;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvelio.mobile.model.entities.Procedure;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * This class represents one procedure object.
 *
 * <br>
 * Procedure is child object of ProductDTO.class.
 */
public class ProcedureDTO implements Parcelable {
    /**
     * procedure identificator <br>
     * in Json is key procedureId = "procedure_id"
     */
    private static final String PROCEDURE_ID = "procedure_id";
    @SerializedName(PROCEDURE_ID)
    private int procedureId;


    /**
     * procedure name <br>
     * in Json is key procedureName = "procedure_name"
     */
    private static final String PROCEDURE_NAME = "procedure_name";
    @SerializedName(PROCEDURE_NAME)
    private String procedureName;


    /**
     * procedure step counts <br>
     * in Json is key stepsCount = "steps_count"
     */
    private static final String STEPS_COUNT = "steps_count";
    @SerializedName(STEPS_COUNT)
    private int stepsCount;


    /**
     * procedure index of selected step, -1 when no step is selected
     */
    private int selectedStepIndex = -1;


    /**
     * procedure average time <br>
     * in Json is key avgTime = "avg_time"
     */
    private static final String AVG_TIME = "avg_time";
    @SerializedName(AVG_TIME)
    private String avgTime;


    /**
     * how much people are needed for assembly procedure <br>
     * in Json is key peopleRequired = "people_required"
     */
    private static final String PEOPLE_REQUIRED = "people_required";
    @SerializedName(PEOPLE_REQUIRED)
    private int peopleRequired;


    /**
     * list of tools needed for procedure <br>
     * in Json is key tools = "tools"
     */
    private static final String TOOLS = "tools";
    @SerializedName(TOOLS)
    private List<ToolsDTO> tools;


    /**
     * Gson and callers that fill the object through setters use this constructor;
     * selectedStepIndex keeps its initial value of -1 unless the JSON or a setter changes it.
     */
    public ProcedureDTO(){

    }


    /**
     * Reads values in exactly the order writeToParcel writes them: id, name, step count, selected
     * index, average time, people required, then tools. A change in either order shifts every
     * later read onto the wrong value.
     */
    protected ProcedureDTO(Parcel in) {
        procedureId = in.readInt();
        procedureName = in.readString();
        stepsCount = in.readInt();
        selectedStepIndex = in.readInt();
        avgTime = in.readString();
        peopleRequired = in.readInt();
        // readList appends into the list it is given, so a fresh empty list is created first to
        // receive the tools.
        tools = new ArrayList<>();
        in.readList(tools,ToolsDTO.class.getClassLoader());
    }


    /**
     * Copies the six scalar values from the stored entity; tools is not set here, so it stays null
     * on objects built this way.
     */
    public ProcedureDTO(Procedure procedure) {
        this.procedureId = procedure.getProcedureId();
        this.procedureName = procedure.getProcedureName();
        this.stepsCount = procedure.getProcedureStepsCount();
        this.selectedStepIndex = procedure.getProcedureSelectedStepIndex();
        this.avgTime = procedure.getProcedureAvgTime();
        this.peopleRequired = procedure.getProcedurePeopleRequired();
    }


    /**
     * procedureId is not a parameter here, so it stays 0, and tools stays null.
     */
    public ProcedureDTO(String procedureName, int stepsCount, int selectedStepIndex, String avgTime, int peopleRequired) {
        this.procedureName = procedureName;
        this.stepsCount = stepsCount;
        this.selectedStepIndex = selectedStepIndex;
        this.avgTime = avgTime;
        this.peopleRequired = peopleRequired;
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override

    public int describeContents() {
        return 0;
    }


    /**
     * selectedStepIndex is part of equality, so two copies of the same procedure with different
     * selected steps are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ProcedureDTO that = (ProcedureDTO) o;
        return procedureId == that.procedureId &&
                stepsCount == that.stepsCount &&
                selectedStepIndex == that.selectedStepIndex &&
                peopleRequired == that.peopleRequired &&
                Objects.equals(procedureName, that.procedureName) &&
                Objects.equals(avgTime, that.avgTime) &&
                Objects.equals(tools, that.tools);
    }


    public String getAvgTime() {
        return avgTime;
    }


    public int getPeopleRequired() {
        return peopleRequired;
    }


    public int getProcedureId() {
        return procedureId;
    }


    public String getProcedureName() {
        return procedureName;
    }


    public int getSelectedStepIndex() {
        return selectedStepIndex;
    }


    public int getStepsCount() {
        return stepsCount;
    }


    public List<ToolsDTO> getTools() {
        return tools;
    }


    @Override
    public int hashCode() {
        return Objects.hash(procedureId, procedureName, stepsCount, selectedStepIndex, avgTime, peopleRequired, tools);
    }


    /**
     * Compares the selected index with the last valid step index; with stepsCount 5, only index 4
     * returns true. With stepsCount 0 and no step selected, -1 equals 0 - 1, so it also returns
     * true.
     */
    public boolean isBuild() {
        return selectedStepIndex == stepsCount - 1;
    }


    public void setAvgTime(String avgTime) {
        this.avgTime = avgTime;
    }


    public void setPeopleRequired(int peopleRequired) {
        this.peopleRequired = peopleRequired;
    }


    public void setProcedureId(int procedureId) {
        this.procedureId = procedureId;
    }


    public void setProcedureName(String procedureName) {
        this.procedureName = procedureName;
    }


    public void setSelectedStepIndex(int selectedStepIndex) {
        this.selectedStepIndex = selectedStepIndex;
    }


    public void setStepsCount(int stepsCount) {
        this.stepsCount = stepsCount;
    }


    public void setTools(List<ToolsDTO> tools) {
        this.tools = tools;
    }


    @Override
    public String toString() {
        return "ProcedureDTO{" +
                "procedureId=" + procedureId +
                ", procedureName='" + procedureName + '\'' +
                ", stepsCount=" + stepsCount +
                ", selectedStepIndex=" + selectedStepIndex +
                ", avgTime='" + avgTime + '\'' +
                ", peopleRequired=" + peopleRequired +
                ", tools=" + tools +
                '}';
    }


    /**
     * The write order here has to match the read order in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(procedureId);
        dest.writeString(procedureName);
        dest.writeInt(stepsCount);
        dest.writeInt(selectedStepIndex);
        dest.writeString(avgTime);
        dest.writeInt(peopleRequired);
        dest.writeList(tools);
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<ProcedureDTO> CREATOR = new Creator<ProcedureDTO>() {
        @Override
        public ProcedureDTO createFromParcel(Parcel in) {
            return new ProcedureDTO(in);
        }

        @Override
        public ProcedureDTO[] newArray(int size) {
            return new ProcedureDTO[size];
        }
    };
}
