/*
 * Maps one row of the step_duration_report table through OrmLite, pairing an assembly session
 * number with a free-form content string. OrmLite uses the no-argument constructor to build
 * instances when reading. The two-argument constructor and the setters fill instances for writing,
 * and toString prints both fields for logging.
 */
package com.galvelio.mobile.model.entities;

import com.galvelio.mobile.model.entities.base.BaseEntity;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Step Duration Report Entity.
 * This class is used by OrmLite to create data table.
 */
@DatabaseTable(tableName = "step_duration_report")
public class StepDurationReport extends BaseEntity {
    public static final String FIELD_ASSEMBLY_SESSION = "assembly_session";
    /**
     * The content field is stored under the column this constant names, so queries on content must
     * use this constant rather than the field's name.
     */
    public static final String FIELD_CONTENT = "previous_step_number";

    @DatabaseField(columnName = FIELD_ASSEMBLY_SESSION, dataType = DataType.INTEGER)
    private int assemblySession;

    @DatabaseField(columnName = FIELD_CONTENT, dataType = DataType.STRING)
    private String content;

    /**
     * constructor is required by ormLite
     */
    public StepDurationReport() {
    }

    /**
     * Main constructor.
     */
    public StepDurationReport(int assemblySession, String content) {
        this.assemblySession = assemblySession;
        this.content = content;
    }

    public int getAssemblySession() {
        return assemblySession;
    }

    public String getContent() {
        return content;
    }

    public void setAssemblySession(int assemblySession) {
        this.assemblySession = assemblySession;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * A null content prints as the text null inside the quotes.
     */
    @Override
    public String toString() {
        return "StepDurationReport{" +
                "assemblySession=" + assemblySession +
                ", content='" + content + '\'' +
                '}';
    }
}
