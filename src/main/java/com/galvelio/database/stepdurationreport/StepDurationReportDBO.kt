/*
 * ORMLite row for the step_duration_report table, pairing an assembly session number with nullable
 * text content.
 */
package com.galvelio.database.stepdurationreport

import com.galvelio.database.BaseDBO
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "step_duration_report")
data class StepDurationReportDBO(
    @JvmField
    @DatabaseField(columnName = FIELD_ASSEMBLY_SESSION, dataType = DataType.INTEGER)
    var assemblySession: Int = 0,
    @JvmField
    @DatabaseField(columnName = FIELD_CONTENT, dataType = DataType.STRING)
    var content: String? = null
) : BaseDBO() {
    companion object {
        const val FIELD_ASSEMBLY_SESSION = "assembly_session"
        /**
         * Content lives in the column named here, so any query on content must use this constant.
         */
        const val FIELD_CONTENT = "previous_step_number"
    }

}
