/*
 * Maps one row of the mark table through ORMLite annotations: a time and a value kept as strings,
 * plus product, procedure and step number integers that stay 0 until set.
 */
package com.galvelio.database.mark

import com.galvelio.database.BaseDBO
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "mark")
class MarkDBO: BaseDBO() {

    @DatabaseField(columnName = FIELD_PROCEDURE_ID, dataType = DataType.INTEGER)
    var procedureId: Int = 0

    @DatabaseField(columnName = FIELD_PRODUCT_ID, dataType = DataType.INTEGER)
    var productId: Int = 0

    @DatabaseField(columnName = FIELD_STEP_NUMBER, dataType = DataType.INTEGER)
    var stepNumber: Int = 0

    @DatabaseField(columnName = FIELD_MARK_TIME, dataType = DataType.STRING)
    var time: String? = null

    @DatabaseField(columnName = FIELD_MARK_VALUE, dataType = DataType.STRING)
    var value: String? = null

    companion object {
        private const val FIELD_MARK_TIME = "FIELD_MARK_TIME"
        private const val FIELD_MARK_VALUE = "FIELD_MARK_VALUE"

        /**
         * These column names are public because the mark DAO filters and deletes by them; time and
         * value names stay private since no query uses them.
         */
        const val FIELD_PROCEDURE_ID = "FIELD_PROCEDURE_ID"
        const val FIELD_PRODUCT_ID = "FIELD_PRODUCT_ID"
        const val FIELD_STEP_NUMBER = "FIELD_STEP_NUMBER"
    }
}
