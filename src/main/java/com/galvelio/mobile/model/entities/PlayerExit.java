/*
 * Mirrors PlayerEnter for the "player_exit" table, using the same step_duration foreign column and
 * step_seconds value. equals, hashCode and toString are built the same way. Two exits are equal
 * when their StepDuration objects are equal and their seconds match, and toString returns only the
 * seconds.
 */
package com.galvelio.mobile.model.entities;

import com.galvelio.mobile.model.entities.base.BaseEntity;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Objects;

@DatabaseTable(tableName = "player_exit")
public class PlayerExit extends BaseEntity {

    public static final String FIELD_FK_STEP_DURATION = "step_duration";

    private static final String FIELD_STEP_SECONDS = "step_seconds";

    @DatabaseField(columnName = FIELD_FK_STEP_DURATION,
            foreign = true,
            foreignAutoCreate = true,
            foreignAutoRefresh = true)
    private StepDuration stepDuration;

    @DatabaseField(columnName = FIELD_STEP_SECONDS, dataType = DataType.LONG)
    private long stepSecond;

    public PlayerExit() {
    }

    public PlayerExit(StepDuration sd, long stepSecond) {
        this.stepDuration = sd;
        this.stepSecond = stepSecond;
    }

    /**
     * getClass() is compared rather than using instanceof. A PlayerExit therefore never equals a
     * PlayerEnter even with identical values, and a subclass instance never equals an instance of
     * this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PlayerExit that = (PlayerExit) o;
        return stepSecond == that.stepSecond && Objects.equals(stepDuration, that.stepDuration);
    }

    public StepDuration getStepDuration() {
        return stepDuration;
    }

    public long getStepSecond() {
        return stepSecond;
    }

    /**
     * Hashes the same two fields that equals compares, so equal exits always produce the same
     * hash.
     */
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

    @Override
    public String toString() {
        return "" + stepSecond;
    }
}
