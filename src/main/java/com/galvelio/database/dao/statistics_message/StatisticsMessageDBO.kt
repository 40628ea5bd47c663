/*
 * Maps one row of the statistics_message table to a single nullable text message; everything else
 * about the row comes from BaseDBO.
 */
package com.galvelio.database.dao.statistics_message

import com.galvelio.database.BaseDBO
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "statistics_message")
data class StatisticsMessageDBO(
    @DatabaseField(columnName = FIELD_MESSAGE, dataType = DataType.STRING)
    var message: String? = null
) : BaseDBO() {
    companion object {
        const val FIELD_MESSAGE = "message"
    }
}
