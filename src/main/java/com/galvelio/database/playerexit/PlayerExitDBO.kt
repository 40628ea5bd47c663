package com.galvelio.database.playerexit

import com.galvelio.database.BaseDBO
import com.galvelio.database.stepduration.StepDurationDBO
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * @param [stepDurationDBO] the value of the foreign {@link StepDurationDBO} to which this dbo is related.
 * @param [stepSecond] value representing second of step.
 */
@DatabaseTable(tableName = "player_exit")
data class PlayerExitDBO(
    @DatabaseField(columnName = FIELD_FK_STEP_DURATION, foreign = true, foreignAutoRefresh = true, foreignAutoCreate = true) var stepDurationDBO: StepDurationDBO? = null,
    @DatabaseField(columnName = FIELD_STEP_SECONDS, dataType = DataType.LONG) var stepSecond: Long = 0
) : BaseDBO() {
    companion object {
        /**
         * Public so PlayerExitDaoImpl can filter exits by their parent step duration.
         */
        const val FIELD_FK_STEP_DURATION = "step_duration"
        private const val FIELD_STEP_SECONDS = "step_seconds"
    }

    /**
     * Replaces the data-class toString with only the seconds value, so a row with stepSecond 42
     * prints as "42".
     */
    override fun toString(): String {
        return stepSecond.toString()
    }
}
