/*
 * Maps one row of the "mark" table through ORMLite annotations. Each row is identified by product,
 * procedure and step number, and carries a time and a value, both stored as text.
 */
package com.galvelio.database.dao.mark

import com.galvelio.database.BaseDBO
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@Suppress("MaxLineLength", "MaximumLineLength")
@DatabaseTable(tableName = "mark")
class MarkDBO : BaseDBO() {

    /**
     * The procedure, step and product column names are public because MarkDaoImpl builds its
     * where-clauses on them. The time and value names are used only in this class.
     */
    companion object {
        private const val FIELD_MARK_TIME = "FIELD_MARK_TIME"
        private const val FIELD_MARK_VALUE = "FIELD_MARK_VALUE"
        const val FIELD_PROCEDURE_ID = "FIELD_PROCEDURE_ID"
        const val FIELD_STEP_NUMBER = "FIELD_STEP_NUMBER"
        const val FIELD_PRODUCT_ID = "FIELD_PRODUCT_ID"
    }

    /**
     * The Int columns default to 0, so a mark saved without setting them is stored with 0 in these
     * columns.
     */
    @DatabaseField(columnName = FIELD_PROCEDURE_ID, dataType = DataType.INTEGER)
    var procedureId = 0

    @DatabaseField(columnName = FIELD_PRODUCT_ID, dataType = DataType.INTEGER)
    var productId = 0

    @DatabaseField(columnName = FIELD_STEP_NUMBER, dataType = DataType.INTEGER)
    var stepNumber = 0

    /**
     * Time and value are nullable strings, and a null leaves the column NULL.
     */
    @DatabaseField(columnName = FIELD_MARK_TIME, dataType = DataType.STRING)
    var time: String? = null

    @DatabaseField(columnName = FIELD_MARK_VALUE, dataType = DataType.STRING)
    var value: String? = null
}
