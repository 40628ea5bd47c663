/*
 * Maps one row of the groupProductModelNumber table through ORMLite annotations: a group name, a
 * manufacturer name and an integer recent-selected value. The companion constants are the column
 * names that the DAO queries reuse.
 */
package com.galvelio.database.dao.group_product_model

import com.galvelio.database.BaseDBO
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "groupProductModelNumber")
class GroupProductModelDBO : BaseDBO() {
    /**
     * Stored as INTEGER; together with the two names it forms the match used when deleting rows.
     */
    @DatabaseField(columnName = FIELD_RECENT_SELECTED, dataType = DataType.INTEGER)
    var recentProduct: Int = 0
    @DatabaseField(columnName = FIELD_GROUP_NAME, dataType = DataType.STRING)
    var groupName = ""
    @DatabaseField(columnName = FIELD_MANUFACTURE_NAME, dataType = DataType.STRING)
    var manufactureName = ""

    companion object {
        const val FIELD_RECENT_SELECTED = "recent_selected"
        const val FIELD_GROUP_NAME = "group_name"
        const val FIELD_MANUFACTURE_NAME = "manufacture_name"
    }
}
