/*
 * Maps one row of the groupProductModelNumber table, and GroupProductModelDaoImpl uses these
 * column-name constants to build its where clauses.
 */
package com.galvelio.database.groupproductmodel

import com.galvelio.database.BaseDBO
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "groupProductModelNumber")
class GroupProductModelDBO : BaseDBO() {
    companion object {
        const val FIELD_RECENT_SELECTED = "recent_selected"
        const val FIELD_GROUP_NAME = "group_name"
        const val FIELD_MANUFACTURE_NAME = "manufacture_name"
    }

    /**
     * This is stored as an integer column, and delete matches on it together with the two name
     * columns.
     */
    @DatabaseField(columnName = FIELD_RECENT_SELECTED, dataType = DataType.INTEGER)
    var recentProduct: Int = 0

    @DatabaseField(columnName = FIELD_GROUP_NAME, dataType = DataType.STRING)
    var groupName: String = ""

    @DatabaseField(columnName = FIELD_MANUFACTURE_NAME, dataType = DataType.STRING)
    var manufactureName: String = ""
}
