/*
 * Records how long one step of a procedure took for a product, keyed by procedure, product,
 * assembly version, session, process id and step number. It holds a plain duration, a duration
 * including screen-off time and a step timestamp. The same fields serve two mappings: ORMLite
 * stores them in the step_duration table, and Gson's @Expose and @SerializedName give the JSON
 * names used when Gson converts the object. PlayerEnter, PlayerExit and ScreenOff rows linked to a
 * StepDuration come back as three lazy foreign collections. toString queries the player-exit and
 * screen-off rows through the DAOs that Services provides.
 */
package com.galvelio.mobile.model.entities;

import com.galvelio.mobile.model.Services;
import com.galvelio.mobile.model.entities.base.BaseEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "step_duration")
public class StepDuration extends BaseEntity {
    @Expose
    @SerializedName(value = "procedure_id")
    @DatabaseField(columnName = FIELD_PROCEDURE_ID, dataType = DataType.INTEGER)
    private int procedureId;

    @Expose
    @SerializedName(value = "product_id")
    @DatabaseField(columnName = FIELD_PRODUCT_ID, dataType = DataType.INTEGER)
    private int productId;

    @Expose
    @SerializedName(value = "assembly_version")
    @DatabaseField(columnName = FIELD_ASSEMBLY_VERSION, dataType = DataType.INTEGER)
    private int assemblyVersion;

    @DatabaseField(columnName = FIELD_ASSEMBLY_SESSION, dataType = DataType.INTEGER)
    private int assemblySession;

    @Expose
    @SerializedName(value = "step_number")
    @DatabaseField(columnName = FIELD_STEP_NUMBER, dataType = DataType.INTEGER)
    private int stepNumber;

    @Expose
    @SerializedName(value = "duration")
    @DatabaseField(columnName = FIELD_DURATION, dataType = DataType.LONG)
    private long duration;

    @Expose
    @SerializedName(value = "assembly_process_id")
    @DatabaseField(columnName = FIELD_ASSEMBLY_PROCESS_ID, dataType = DataType.STRING)
    private String assemblyProcessId;

    /**
     * Kept separate from duration; nothing in this class derives one value from the other, so
     * callers set each one.
     */
    @Expose
    @SerializedName(value = "duration_with_off_screen")
    @DatabaseField(columnName = FIELD_DURATION_WITH_OFF_SCREEN, dataType = DataType.LONG)
    private long durationWithOffScreen;

    @Expose
    @SerializedName(value = "step_timestamp")
    @DatabaseField(columnName = FIELD_STEP_TIMESTAMP, dataType = DataType.LONG)
    private long stepTimestamp;

    @ForeignCollectionField(eager = false)
    private ForeignCollection<PlayerEnter> listPlayerEnter;
    @ForeignCollectionField(eager = false)
    private ForeignCollection<PlayerExit> listPlayerExit;
    @ForeignCollectionField(eager = false)
    private ForeignCollection<ScreenOff> listScreenOff;

    public static final String FIELD_PROCEDURE_ID = "procedure_id";
    public static final String FIELD_PRODUCT_ID = "product_id";
    /**
     * The step number and duration column names are private, so other classes cannot use these
     * constants to build queries on those two columns.
     */
    private static final String FIELD_STEP_NUMBER = "step_number";
    private static final String FIELD_DURATION = "duration";
    public static final String FIELD_ASSEMBLY_VERSION = "assembly_version";
    public static final String FIELD_ASSEMBLY_PROCESS_ID = "assembly_process_id";
    public static final String FIELD_DURATION_WITH_OFF_SCREEN = "duration_with_off_screen";
    public static final String FIELD_STEP_TIMESTAMP = "step_timestamp";
    public static final String FIELD_ASSEMBLY_SESSION = "assembly_session";

    public String getAssemblyProcessId() {
        return assemblyProcessId;
    }

    public int getAssemblyVersion() {
        return assemblyVersion;
    }

    public long getDuration() {
        return duration;
    }

    public long getDurationWithOffScreen() {
        return durationWithOffScreen;
    }

    public ForeignCollection<PlayerEnter> getListPlayerEnter() {
        return listPlayerEnter;
    }

    public ForeignCollection<PlayerExit> getListPlayerExit() {
        return listPlayerExit;
    }

    public ForeignCollection<ScreenOff> getListScreenOff() {
        return listScreenOff;
    }

    public int getProcedureId() {
        return procedureId;
    }

    public int getProductId() {
        return productId;
    }

    public int getAssemblySession() {
        return assemblySession;
    }

    public int getStepNumber() {
        return stepNumber;
    }

    public long getStepTimestamp() {
        return stepTimestamp;
    }

    public void setAssemblySession(int assemblySession) {
        this.assemblySession = assemblySession;
    }

    public void setAssemblyProcessId(String assemblyProcessId) {
        this.assemblyProcessId = assemblyProcessId;
    }

    public void setAssemblyVersion(int assemblyVersion) {
        this.assemblyVersion = assemblyVersion;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setDurationWithOffScreen(long durationWithOffScreen) {
        this.durationWithOffScreen = durationWithOffScreen;
    }

    public void setListPlayerEnter(ForeignCollection<PlayerEnter> listPlayerEnter) {
        this.listPlayerEnter = listPlayerEnter;
    }

    public void setListPlayerExit(ForeignCollection<PlayerExit> listPlayerExit) {
        this.listPlayerExit = listPlayerExit;
    }

    public void setListScreenOff(ForeignCollection<ScreenOff> listScreenOff) {
        this.listScreenOff = listScreenOff;
    }

    public void setProcedureId(int procedureId) {
        this.procedureId = procedureId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setStepNumber(int stepNumber) {
        this.stepNumber = stepNumber;
    }

    public void setStepTimestamp(long stepTimestamp) {
        this.stepTimestamp = stepTimestamp;
    }

    /**
     * Each call runs two DAO lookups through Services, one for player exits and one for
     * screen-offs linked to this object. Printing therefore reaches the database and needs those
     * DAOs available. The player-enter collection is not printed.
     */
    @Override
    public String toString() {
        return "StepDuration{" +
                "assemblySession=" + assemblySession +
                ", productId=" + productId +
                ", procedureId=" + procedureId +
                ", stepNumber=" + stepNumber +
                ", duration=" + duration +
                ", assemblyVersion=" + assemblyVersion +
                ", assemblyProcessId='" + assemblyProcessId + '\'' +
                ", durationWithOffScreen=" + durationWithOffScreen +
                ", stepTimestamp=" + stepTimestamp +
                ", player_exit=" + Services.getPlayerExitDao().getPlayerExitListByStepDuration(this)+
                ", screen_off=" + Services.getScreenOffDao().getScreenOffListByStepDuration(this)+
                '}';
    }
}
