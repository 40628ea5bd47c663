/*
 * Maps the statistics_message table through ORMLite as a data class whose one declared column is a
 * nullable message string, named by FIELD_MESSAGE.
 */
package com.galvelio.database.statisticsmessage

import com.galvelio.database.BaseDBO
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "statistics_message")
data class StatisticsMessageDBO(
        @DatabaseField(columnName = FIELD_MESSAGE,dataType = DataType.STRING)var message: String? = null
) : BaseDBO() {

    companion object {
        // Fields
        const val FIELD_MESSAGE = "message"
    }
}
