/*
 * Maps one row of the screen_off table: a seconds count linked to a StepDurationDBO through a
 * foreign column, with auto-create and auto-refresh set so ORMLite can insert the parent with this
 * row and load it fully on read.
 */
package com.galvelio.database.screenoff

import com.galvelio.database.BaseDBO
import com.galvelio.database.stepduration.StepDurationDBO
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

// All parameters have defaults so that a no-arg constructor exists for the ORM.
@DatabaseTable(tableName = "screen_off")
class ScreenOffDBO(
    @DatabaseField(columnName = FIELD_FK_STEP_DURATION, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    val stepDurationDBO: StepDurationDBO? = null,

    @DatabaseField(columnName = FIELD_STEP_SECONDS, dataType = DataType.LONG)
    val stepSecond: Long = 0L,
) : BaseDBO() {

    /**
     * Prints only the seconds value, so a row with stepSecond 90 shows as "90" and the linked step
     * duration is left out.
     */
    override fun toString(): String {
        return stepSecond.toString()
    }

    companion object {
        /**
         * Public because ScreenOffDaoImpl filters on this column name when querying by step
         * duration.
         */
        const val FIELD_FK_STEP_DURATION = "step_duration"
        private const val FIELD_STEP_SECONDS = "step_seconds"
    }
}
