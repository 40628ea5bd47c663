/*
 * Stores one key and integer value pair linked to a Step, in the "inner_step_parts" table through
 * ORMLite.
 */
package com.galvelio.mobile.model.entities;

import com.galvelio.mobile.model.entities.base.BaseEntity;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "inner_step_parts")
public class InnerStepParts extends BaseEntity {
    public static final String FIELD_KEY = "key";
    public static final String FIELD_VALUE = "value";
    public static final String FIELD_FIELD_FK_STEP = "step_id";
    @DatabaseField(columnName = FIELD_KEY, dataType = DataType.STRING)
    private String key;
    @DatabaseField(columnName = FIELD_VALUE, dataType = DataType.INTEGER)
    private int value;
    /**
     * The step_id column holds the Step's id. foreignAutoRefresh loads the full Step whenever this
     * row is read. foreignAutoCreate inserts a Step that has no id yet when this row is created.
     */
    @DatabaseField(columnName = FIELD_FIELD_FK_STEP, foreign = true, foreignAutoRefresh = true, foreignAutoCreate = true)
    private Step step;

    public String getKey() {
        return key;
    }

    public Step getStep() {
        return step;
    }

    public int getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setStep(Step step) {
        this.step = step;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
