/*
 * Maps one row of the step_duration_report table: an integer assembly session and a nullable
 * content string, on top of BaseDBO.
 */
package com.galvelio.database.dao.step_duration_report

import com.galvelio.database.BaseDBO
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "step_duration_report")
data class StepDurationReportDBO(
    @DatabaseField(columnName = StepDurationReportDBO.FIELD_ASSEMBLY_SESSION, dataType =
    DataType.INTEGER) var assemblySession: Int = 0,
    @DatabaseField(columnName = StepDurationReportDBO.FIELD_CONTENT, dataType = DataType.STRING)
    var content: String? = null
)
    : BaseDBO()
{
    /**
     * These constants are the column names used by the annotations above, so queries can refer to
     * the same strings.
     */
    companion object
    {
        const val FIELD_ASSEMBLY_SESSION = "assembly_session"
        const val FIELD_CONTENT = "previous_step_number"
    }
}
