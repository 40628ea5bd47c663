/*
 * Maps one related product to a row of an ORMLite table, holding the parent integration id that
 * groups related products under one parent, plus display fields and status flavors. Every
 * constructor parameter has a default, so Kotlin also emits the no-argument constructor that
 * ORMLite uses when it reads rows.
 */
package com.galvelio.database.relatedproduct

import com.galvelio.database.BaseDBO
import com.galvelio.database.product.StatusFlavorList
import com.galvelio.database.utils.StatusFlavorListPersister
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "related_project")
data class RelatedProductDBO(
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

    @DatabaseField(
        columnName = FIELD_MODEL_NUMBER,
        dataType = DataType.STRING,
        canBeNull = true
    )
    val modelNumber: String? = "",

    @DatabaseField(
        columnName = FIELD_STATUS_FLAVORS,
        persisterClass = StatusFlavorListPersister::class
    )
    val statusFlavors: StatusFlavorList? = null
) : BaseDBO() {

    companion object {

        /**
         * Column names live here so that DAO queries use the same strings as the mappings. Every
         * delete and lookup in the DAO filters on the parent integration id column.
         */
        const val FIELD_PRODUCT_ID = "product_id"
        const val FIELD_INTEGRATION_ID = "integration_id"
        const val FIELD_IMAGE = "image"
        const val FIELD_NAME = "name"
        const val FIELD_MODEL_NUMBER = "model_number"
        const val FIELD_STATUS_FLAVORS = "status_flavors"
        const val FIELD_PARENT_INTEGRATION_ID = "parent_integration_id"
    }
}
