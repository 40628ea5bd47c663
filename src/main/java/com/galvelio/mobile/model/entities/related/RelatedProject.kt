/*
 * Maps one row of the related_project table through ORMLite. Each row ties a product id to an
 * integration id and that integration's parent id, and carries a name, an image and a model number
 * for display. Image and model number may be stored as null, but they default to an empty string
 * when not given.
 */
package com.galvelio.mobile.model.entities.related

import com.galvelio.mobile.model.entities.base.BaseEntity
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * Every constructor parameter has a default, so Kotlin also emits the no-argument constructor that
 * ORMLite uses to build the rows it reads.
 */
@DatabaseTable(tableName = "related_project")
data class RelatedProject(
        @DatabaseField(columnName = FIELD_PRODUCT_ID, dataType = DataType.LONG)
        val productId: Long = 0,

        @DatabaseField(columnName = FIELD_INTEGRATION_ID, dataType = DataType.STRING)
        val integrationId: String = "",

        @DatabaseField(columnName = FIELD_PARENT_INTEGRATION_ID, dataType = DataType.STRING)
        val parentIntegrationId: String = "",

        @DatabaseField(columnName = FIELD_IMAGE, dataType = DataType.STRING, canBeNull = true)
        val image: String? = "",

        @DatabaseField(columnName = FIELD_NAME, dataType = DataType.STRING)
        val name: String = "",

        @DatabaseField(columnName = FIELD_MODEL_NUMBER, dataType = DataType.STRING, canBeNull = true)
        val modelNumber: String? = ""
) : BaseEntity() {

    /**
     * Column names used by the field annotations above, also available to query builders that
     * filter on these columns.
     */
    companion object {
        const val FIELD_PRODUCT_ID = "product_id"
        const val FIELD_INTEGRATION_ID = "integration_id"
        const val FIELD_PARENT_INTEGRATION_ID = "parent_integration_id"
        const val FIELD_IMAGE = "image"
        const val FIELD_NAME = "name"
        const val FIELD_MODEL_NUMBER = "model_number"
    }

}
