/*
 * Maps one row of the inner_step_parts table: a key string and an integer value attached to a
 * parent StepDBO through the step_id foreign-key column.
 */
package com.galvelio.database.dao.inner_step_parts

import com.galvelio.database.BaseDBO
import com.galvelio.database.dao.step.StepDBO
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "inner_step_parts")
class InnerStepPartsDBO : BaseDBO() {
    companion object {
        const val FIELD_FIELD_FK_STEP = "step_id"
        const val FIELD_KEY: String = "key"
        const val FIELD_VALUE: String = "value"
    }

    /**
     * foreignAutoRefresh loads the full StepDBO when this row is read; foreignAutoCreate inserts a
     * step that has no id yet when this row is created.
     */
    @DatabaseField(columnName = FIELD_FIELD_FK_STEP,
            foreign = true,
            foreignAutoRefresh = true,
            foreignAutoCreate = true)
    var  step : StepDBO? = null

    @DatabaseField(columnName = FIELD_KEY, dataType = DataType.STRING)
    var key: String? = null

    @DatabaseField(columnName = FIELD_VALUE, dataType = DataType.INTEGER)
    var value = 0
}
