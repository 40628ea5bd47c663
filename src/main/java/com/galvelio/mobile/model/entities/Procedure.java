/*
 * Stores a product's procedure in the "procedures" table together with the state of a build in
 * progress. That state is the selected step, the number of steps, a pause time and the
 * resumedProCount counter. The selected index and the step count both start at -1, and isBuild
 * compares them to tell whether a build is under way. The procedure links to its Product through a
 * foreign column and collects its Tool rows through a lazy ORMLite collection, which getTools
 * copies into a list.
 */
package com.galvelio.mobile.model.entities;

import com.galvelio.mobile.model.entities.base.BaseEntity;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "procedures")
public class Procedure extends BaseEntity {

    public static final String FIELD_PROCEDURE_ID = "procedure_id";
    public static final String FIELD_PROCEDURE_STEPS_COUNT = "procedure_steps_count";
    public static final String FIELD_PROCEDURE_NAME = "procedure_name";
    public static final String FIELD_PROCEDURE_AVG_TIME = "procedure_avg_time";
    public static final String FIELD_PROCEDURE_PEOPLE_REQUIRED = "procedure_people_required";
    public static final String FIELD_PROCEDURE_SELECTED_STEP_INDEX = "procedure_selected_step_index";
    public static final String FIELD_PROCEDURE_SATISFACTION_SUBMITTED = "procedure_satisfaction_submitted";
    public static final String FIELD_ASSEMBLY_PAUSED_TIME = "assembly_paused_time";
    public static final String FIELD_ASSEMBLY_RESUMED_PRO_COUNT = "assembly_resumed_pro_count";
    public static final String FIELD_FIELD_FK_PRODUCT = "product_id";


    @DatabaseField(columnName = FIELD_PROCEDURE_ID, dataType = DataType.INTEGER)
    private int procedureId;

    @DatabaseField(columnName = FIELD_PROCEDURE_NAME, dataType = DataType.STRING)
    private String procedureName;

    /**
     * -1 means no step is selected. A value of 0 or more is treated as the current step index by
     * isBuild.
     */
    @DatabaseField(columnName = FIELD_PROCEDURE_SELECTED_STEP_INDEX, dataType = DataType.INTEGER)
    private int procedureSelectedStepIndex = -1;

    /**
     * -1 until the count is known. While it stays -1, isBuild returns false for any selected index
     * of 0 or more, since 0 < -1 fails.
     */
    @DatabaseField(columnName = FIELD_PROCEDURE_STEPS_COUNT, dataType = DataType.INTEGER)
    private int procedureStepsCount = -1;

    @DatabaseField(columnName = FIELD_PROCEDURE_AVG_TIME, dataType = DataType.STRING)
    private String procedureAvgTime;

    @DatabaseField(columnName = FIELD_PROCEDURE_PEOPLE_REQUIRED, dataType = DataType.INTEGER)
    private int procedurePeopleRequired;

    //пройдена или нет оценка для этой процедуры
    @DatabaseField(columnName = FIELD_PROCEDURE_SATISFACTION_SUBMITTED, dataType = DataType.BOOLEAN)
    private boolean isSatisfactionSubmitted;

    @DatabaseField(columnName = FIELD_ASSEMBLY_PAUSED_TIME, dataType = DataType.LONG)
    private long pauseTime;

    /**
     * Starts at 0. Only the setter changes it; the class never increments it itself.
     */
    @DatabaseField(columnName = FIELD_ASSEMBLY_RESUMED_PRO_COUNT, dataType = DataType.INTEGER)
    private int resumedProCount = 0;

    /**
     * Uses the same column name as Partslist's product link. Auto-create inserts an unsaved
     * Product first, and auto-refresh loads the whole Product when the procedure is read.
     */
    @DatabaseField(columnName = FIELD_FIELD_FK_PRODUCT, foreign = true, foreignAutoCreate = true,
            foreignAutoRefresh = true)
    private Product product;

    /**
     * ORMLite fills this from Tool rows whose foreign field points at this procedure. It is lazy
     * by default, so each pass over it queries the database.
     */
    @ForeignCollectionField
    private ForeignCollection<Tool> tools;

    public long getPauseTime() {
        return pauseTime;
    }

    public String getProcedureAvgTime() {
        return procedureAvgTime;
    }

    public int getProcedureId() {
        return procedureId;
    }

    public String getProcedureName() {
        return procedureName;
    }

    public int getProcedurePeopleRequired() {
        return procedurePeopleRequired;
    }

    public int getProcedureSelectedStepIndex() {
        return procedureSelectedStepIndex;
    }

    public int getProcedureStepsCount() {
        return procedureStepsCount;
    }

    public Product getProduct() {
        return product;
    }

    public int getResumedProCount() {
        return resumedProCount;
    }

    /**
     * Each call copies the current rows into a new ArrayList, so the collection's query runs every
     * time, and changes to the returned list are not saved. It returns null when no collection has
     * been set or loaded.
     */
    public List<Tool> getTools() {
        //convert ForeignCollection<Tool> to List<Tool>
        if (tools != null) {
            return new ArrayList<>(tools);
        }
        return null;
    }

    /**
     * Example: index 2 of 5 steps gives true. Index 5 of 5 gives false because the build has
     * passed its last step. Index -1 gives false whatever the count.
     */
    public boolean isBuild() {
        // if we are during the building process
        return procedureSelectedStepIndex != -1 && procedureSelectedStepIndex < procedureStepsCount;
    }

    public boolean isSatisfactionSubmitted() {
        return isSatisfactionSubmitted;
    }

    public void setPauseTime(long pauseTime) {
        this.pauseTime = pauseTime;
    }

    public void setProcedureAvgTime(String procedureAvgTime) {
        this.procedureAvgTime = procedureAvgTime;
    }

    public void setProcedureId(int procedureId) {
        this.procedureId = procedureId;
    }

    public void setProcedureName(String procedureName) {
        this.procedureName = procedureName;
    }

    public void setProcedurePeopleRequired(int procedurePeopleRequired) {
        this.procedurePeopleRequired = procedurePeopleRequired;
    }

    public void setProcedureSelectedStepIndex(int procedureSelectedStepIndex) {
        this.procedureSelectedStepIndex = procedureSelectedStepIndex;
    }

    public void setProcedureStepsCount(int procedureStepsCount) {
        this.procedureStepsCount = procedureStepsCount;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setResumedProCount(int resumedProCount) {
        this.resumedProCount = resumedProCount;
    }

    public void setSatisfactionSubmitted(boolean satisfactionSubmitted) {
        isSatisfactionSubmitted = satisfactionSubmitted;
    }

    public void setTools(ForeignCollection<Tool> tools) {
        this.tools = tools;
    }

    /**
     * Includes product and tools through their own toString, so printing a procedure can also
     * print the whole linked Product.
     */
    @Override
    public String toString() {
        return "Procedure{" +
                "procedureId=" + procedureId +
                ", procedureName='" + procedureName + '\'' +
                ", procedureSelectedStepIndex=" + procedureSelectedStepIndex +
                ", procedureStepsCount=" + procedureStepsCount +
                ", procedureAvgTime='" + procedureAvgTime + '\'' +
                ", procedurePeopleRequired=" + procedurePeopleRequired +
                ", isSatisfactionSubmitted=" + isSatisfactionSubmitted +
                ", pauseTime=" + pauseTime +
                ", resumedProCount=" + resumedProCount +
                ", product=" + product +
                ", tools=" + tools +
                '}';
    }
}
