/*
 * Same shape as PlayerEnterDBO but stored in player_exit: a second count linked to a
 * StepDurationDBO through step_duration, which feeds that row's listPlayerExit collection.
 */
package com.galvelio.database.dao.step_duration

import com.galvelio.database.BaseDBO
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "player_exit")
data class PlayerExitDBO(

    @DatabaseField(
        foreign = true,
        foreignAutoCreate = true,
        foreignAutoRefresh = true,
        columnName = FIELD_FK_STEP_DURATION
    )
    var stepDurationDBO: StepDurationDBO? = null,

    @DatabaseField(columnName = FIELD_STEP_SECONDS, dataType = DataType.LONG)
    var stepSecond: Long = 0L,

    ) : BaseDBO() {

    companion object {
        const val FIELD_FK_STEP_DURATION = "step_duration"
        private const val FIELD_STEP_SECONDS = "step_seconds"
    }

    /**
     * Replaces the data-class toString, so a value with stepSecond 42 prints as "42", without the
     * step duration link.
     */
    override fun toString(): String {
        return stepSecond.toString()
    }
}
