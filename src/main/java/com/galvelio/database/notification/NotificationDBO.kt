/*
 * Maps a row of the notifications table for ORMLite and, being Serializable, can also travel as a
 * Java-serialized object. Most columns are data class constructor properties that all have
 * defaults, so Kotlin also generates a no-argument constructor that ORMLite can use. Each column
 * name constant equals its property's name.
 */
package com.galvelio.database.notification

import com.galvelio.database.BaseDBO
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.io.Serializable

/**
 * With no arguments, a notification has createdAt 0, product id and version 0, and is neither
 * active nor removed.
 */
@DatabaseTable(tableName = "notifications")
data class NotificationDBO(

        @DatabaseField(columnName = FIELD_DESCRIPTION, dataType = DataType.STRING)
        var description: String? = null,

        @DatabaseField(columnName = FIELD_CREATED_AT, dataType = DataType.LONG)
        var createdAt: Long = 0L,

        @DatabaseField(columnName = FIELD_TYPE, dataType = DataType.STRING)
        var type: String? = null,
        @DatabaseField(columnName = FIELD_PRIORITY, dataType = DataType.STRING)
        var priority: String? = null,
        @DatabaseField(columnName = FIELD_RELATED_PRODUCT_ID, dataType = DataType.INTEGER)
        var relatedProductId: Int = 0,
        @DatabaseField(columnName = FIELD_RELATED_PRODUCT_VERSION, dataType = DataType.INTEGER)
        var relatedProductVersion: Int = 0,

        @DatabaseField(columnName = FIELD_IS_ACTIVE, dataType = DataType.BOOLEAN)
        var isActive: Boolean = false,
        @DatabaseField(columnName = FIELD_IS_REMOVED, dataType = DataType.BOOLEAN)
        var isRemoved: Boolean = false

        ) : BaseDBO(), Serializable {

    // Kept out of the constructor, so not part of equals/hashCode/toString/copy
    @DatabaseField(columnName = FIELD_NAME, dataType = DataType.STRING)
    var name: String? = null
    @DatabaseField(columnName = FIELD_RICH_TEXT, dataType = DataType.STRING)
    var richText: String? = null

    companion object {

        const val FIELD_NAME = "name"
        const val FIELD_RICH_TEXT = "richText"
        const val FIELD_TYPE = "type"
        const val FIELD_PRIORITY = "priority"
        const val FIELD_RELATED_PRODUCT_ID = "relatedProductId"
        const val FIELD_RELATED_PRODUCT_VERSION = "relatedProductVersion"
        const val FIELD_IS_ACTIVE = "isActive"
        const val FIELD_IS_REMOVED = "isRemoved"
        const val FIELD_CREATED_AT = "createdAt"
        const val FIELD_DESCRIPTION = "description"
    }


    /**
     * The type column is a plain String, so the database accepts any text and does not hold values
     * to these constants.
     */
    enum class Type {
        DEFAULT, UPDATE
    }

    /**
     * Priority is likewise stored as a String, with nothing tying the column to NORMAL or HIGH.
     */
    enum class Priority {
        NORMAL, HIGH
    }
}
