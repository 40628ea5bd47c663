/*
 * Records one screen-off point of a step as a count of seconds, linked to the StepDuration it
 * belongs to, in ORMLite's screen_off table. StepDuration reads these rows back as its lazy
 * listScreenOff collection.
 */
package com.galvelio.mobile.model.entities;

import com.galvelio.mobile.model.entities.base.BaseEntity;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Objects;

@DatabaseTable(tableName = "screen_off")
public class ScreenOff extends BaseEntity {

    /**
     * The step_duration column holds the parent's id. This foreign field is what lets ORMLite fill
     * StepDuration's screen-off collection.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true,
            columnName = FIELD_FK_STEP_DURATION)
    private StepDuration stepDuration;
    @DatabaseField(dataType = DataType.LONG,
                   columnName = FIELD_STEP_SECONDS)
    private long stepSecond;

    public static final String FIELD_FK_STEP_DURATION = "step_duration";
    private static final String FIELD_STEP_SECONDS = "step_seconds";

    public ScreenOff() {
    }

    public ScreenOff(StepDuration stepDuration, long stepSecond) {
        this.stepDuration = stepDuration;
        this.stepSecond = stepSecond;
    }

    /**
     * Two entries match when both the second count and the linked StepDuration are equal. hashCode
     * hashes the same two values, so the pair stays consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ScreenOff screenOff = (ScreenOff) o;
        return stepSecond == screenOff.stepSecond &&
               Objects.equals(stepDuration, screenOff.stepDuration);
    }

    public StepDuration getStepDuration() {
        return stepDuration;
    }

    public long getStepSecond() {
        return stepSecond;
    }

    @Override
    public int hashCode() {
        return Objects.hash(stepDuration, stepSecond);
    }

    public void setStepDuration(StepDuration stepDuration) {
        this.stepDuration = stepDuration;
    }

    public void setStepSecond(long stepSecond) {
        this.stepSecond = stepSecond;
    }

    /**
     * Prints only the second count; for example, a stepSecond of 42 prints as 42.
     */
    @Override
    public String toString() {
        return String.valueOf(stepSecond);
    }
}
