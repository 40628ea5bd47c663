/*
 * Maps a "tool_attributes" row holding a tool's count and its sizes as one string, with
 * SIZE_DELIMITER as the ", " separator inside that string.
 */
package com.galvelio.database.dao.tool_attributes

import com.galvelio.database.BaseDBO
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "tool_attributes")
class ToolAttributesDBO : BaseDBO() {

    @DatabaseField(columnName = FIELD_COUNT, dataType = DataType.INTEGER)
    var count:Int = 0

    @DatabaseField(columnName = FIELD_SIZES, dataType = DataType.STRING)
    var sizes:String? = null

    companion object {
        const val FIELD_COUNT = "count"
        const val FIELD_SIZES = "sizes"
        const val SIZE_DELIMITER = ", "
    }
}
