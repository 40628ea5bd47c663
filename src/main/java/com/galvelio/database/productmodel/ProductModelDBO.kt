/*
 * Maps a product id to a comma-separated string of model numbers in the productModelNumber table,
 * using ORMLite annotations, and offers that string split into a list.
 */
package com.galvelio.database.productmodel

import com.galvelio.database.BaseDBO
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "productModelNumber")
data class ProductModelDBO(
        @DatabaseField(columnName = FIELD_PRODUCT_ID, dataType = DataType.INTEGER) val productId: Int = 0,
        @DatabaseField(columnName = FIELD_MODEL_NUMBER, dataType = DataType.STRING) val modelNumber: String = ""
): BaseDBO() {

    companion object {
        const val FIELD_PRODUCT_ID = "product_id"
        const val FIELD_MODEL_NUMBER = "model_number"
    }

    /**
     * Splits on every comma and trims each piece, so "A1, B2" gives ["A1", "B2"]; an empty
     * modelNumber gives a one-item list holding an empty string, and ",," gives empty entries.
     */
    val modelNumberList: List<String>
        get() = modelNumber.split(",").map { it.trim() }
}
