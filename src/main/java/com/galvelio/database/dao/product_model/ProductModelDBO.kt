/*
 * Maps one row of the productModelNumber table, pairing a product id with a model number string
 * that may hold several comma-separated values.
 */
package com.galvelio.database.dao.product_model

import com.galvelio.database.BaseDBO
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "productModelNumber")
data class ProductModelDBO constructor(
        @field:DatabaseField(columnName = FIELD_PRODUCT_ID, dataType = DataType.INTEGER)
        val productId: Int = 0,
        @field:DatabaseField(columnName = FIELD_MODEL_NUMBER, dataType = DataType.STRING)
        val modelNumber: String = ""
) : BaseDBO() {

    /**
     * Splits on commas and trims each part, so "A1, B2" gives ["A1", "B2"].
     */
    fun getModelNumberList(): List<String> = this.modelNumber.split(",").map(String::trim)

    companion object {
        // These column names are shared with the DAO's where clauses and delete builders.
        const val FIELD_PRODUCT_ID = "product_id"
        const val FIELD_MODEL_NUMBER = "model_number"
    }
}
