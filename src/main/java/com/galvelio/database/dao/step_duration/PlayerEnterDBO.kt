/*
 * Records one player-enter moment as a second count. The row is tied to a StepDurationDBO through
 * the step_duration column, which is how that row's listPlayerEnter collection finds it.
 */
package com.galvelio.database.dao.step_duration

import com.galvelio.database.BaseDBO
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "player_enter")
data class PlayerEnterDBO(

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
        /**
         * Private, so code outside this class cannot name the step_seconds column through this
         * constant.
         */
        private const val FIELD_STEP_SECONDS = "step_seconds"
    }

}
