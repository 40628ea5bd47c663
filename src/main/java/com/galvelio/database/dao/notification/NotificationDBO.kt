/*
 * Maps a row of the notifications table through ORMLite annotations. Each row links a notification
 * to a product id and version, with a creation time, a type held as text and an active flag.
 */
package com.galvelio.database.dao.notification

import com.galvelio.database.BaseDBO
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@Suppress("MaxLineLength", "MaximumLineLength")
@DatabaseTable(tableName = "notifications")
data class NotificationDBO(
    @DatabaseField(columnName = FIELD_PRODUCT_NAME, dataType = DataType.STRING)
    var productName: String? = null,
    @DatabaseField(columnName = FIELD_CREATED_AT, dataType = DataType.LONG)
    var createdAt: Long = 0,
    @DatabaseField(columnName = FIELD_TYPE, dataType = DataType.STRING)
    var type: String? = null,
    @DatabaseField(columnName = FIELD_RELATED_PRODUCT_ID, dataType = DataType.INTEGER)
    var relatedProductId: Int = 0,
    @DatabaseField(columnName = FIELD_RELATED_PRODUCT_VERSION, dataType = DataType.INTEGER)
    var relatedProductVersion: Int = 0,
    @DatabaseField(columnName = FIELD_IS_ACTIVE, dataType = DataType.BOOLEAN)
    var isActive: Boolean = false
) : BaseDBO() {

    /**
     * Column names equal the property names. NotificationsDaoImpl uses these constants both in
     * where-clauses and as the targets of column updates.
     */
    companion object {
        const val FIELD_PRODUCT_NAME = "productName"
        const val FIELD_CREATED_AT = "createdAt"
        const val FIELD_TYPE = "type"
        const val FIELD_RELATED_PRODUCT_ID = "relatedProductId"
        const val FIELD_RELATED_PRODUCT_VERSION = "relatedProductVersion"
        const val FIELD_IS_ACTIVE = "isActive"
    }
}
