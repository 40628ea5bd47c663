/*
 * Stores one screen-off moment in screen_off as a second count. It is linked to a StepDurationDBO
 * through step_duration, which feeds that row's listScreenOff collection.
 */
package com.galvelio.database.dao.step_duration

import com.galvelio.database.BaseDBO
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * Unlike the player classes, this is not a data class and its properties are read-only. Every
 * constructor parameter has a default, so Kotlin also emits a no-argument constructor.
 */
@DatabaseTable(tableName = "screen_off")
class ScreenOffDBO(

    @DatabaseField(
        foreign = true,
        foreignAutoCreate = true,
        foreignAutoRefresh = true,
        columnName = FIELD_FK_STEP_DURATION
    )
    val stepDurationDBO: StepDurationDBO? = null,

    @DatabaseField(columnName = FIELD_STEP_SECONDS, dataType = DataType.LONG)
    val stepSecond: Long = 0L,

    ) : BaseDBO() {

    companion object {
        const val FIELD_FK_STEP_DURATION = "step_duration"
        private const val FIELD_STEP_SECONDS = "step_seconds"
    }

    override fun toString(): String {
        return stepSecond.toString()
    }
}
