/*
 * Maps one inner_step_parts row: a string key, an integer value and a foreign link to its step.
 */
package com.galvelio.database.innerstepparts

import com.galvelio.database.BaseDBO
import com.galvelio.database.step.StepDBO
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "inner_step_parts")
class InnerStepPartsDBO : BaseDBO() {
    @DatabaseField(columnName = FIELD_KEY, dataType = DataType.STRING)
    var key: String? = null

    @DatabaseField(columnName = FIELD_VALUE, dataType = DataType.INTEGER)
    var value: Int = 0

    /**
     * With foreignAutoCreate, inserting this row also inserts a step that has no id yet, and
     * foreignAutoRefresh loads the step's fields whenever this row is queried.
     */
    @DatabaseField(columnName = FIELD_FIELD_FK_STEP, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    var step: StepDBO? = null

    companion object {
        const val FIELD_KEY = "key"
        const val FIELD_VALUE = "value"
        const val FIELD_FIELD_FK_STEP = "step_id"
    }
}
