package com.galvelio.database.playerenter

import com.galvelio.database.BaseDBO
import com.galvelio.database.stepduration.StepDurationDBO
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * @param [stepDurationDBO] the value of the foreign {@link StepDurationDBO} to which this dbo is related.
 * @param [stepSecond] value representing second of step.
 */
@DatabaseTable(tableName = "player_enter")
data class PlayerEnterDBO(
    @DatabaseField(columnName = FIELD_FK_STEP_DURATION, foreign = true, foreignAutoRefresh = true, foreignAutoCreate = true) var stepDurationDBO: StepDurationDBO? = null,
    @DatabaseField(columnName = FIELD_STEP_SECONDS, dataType = DataType.LONG) var stepSecond: Long = 0
) : BaseDBO() {
    companion object {
        /**
         * Public so the DAO can filter rows by their parent StepDurationDBO; the exit table uses
         * the same column name.
         */
        const val FIELD_FK_STEP_DURATION = "step_duration"
        /**
         * Private because no query refers to the seconds column by name.
         */
        private const val FIELD_STEP_SECONDS = "step_seconds"
    }
}
