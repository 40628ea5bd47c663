/*
 * Maps one row of the ORMLite "receipt" table, with each constructor argument copied into a
 * read-only persisted column. The linked product is kept in two ways: as a foreign reference that
 * ORMLite saves and loads with the receipt, and as a separate plain integer column that the
 * constructor fills.
 */
package com.galvelio.database.receipt

import com.galvelio.database.BaseDBO
import com.galvelio.database.product.ProductDBO
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * Every constructor parameter has a default, so Kotlin also generates the no-argument constructor
 * ORMLite uses to build instances when reading rows.
 */
@DatabaseTable(tableName = "receipt")
class ReceiptDBO constructor(
        receiptName:String = "",
        timeInMillis: Long = 0,
        receiptId: String?= null,
        imageLocation:String="",
        isRoaming:Boolean = false,
        productId: Int = 0)  : BaseDBO() {
    companion object {
        const val FIELD_FK_PRODUCT = "FIELD_FK_PRODUCT"
        const val PRODUCT_ID = "PRODUCT_ID"
        const val FIELD_NAME_RECEIPT = "FIELD_NAME_RECEIPT"
        const val FIELD_IS_ROAMING = "FIELD_IS_ROAMING"
        const val FIELD_RECEIPT_ID = "FIELD_RECEIPT_ID"
        const val FIELD_SAVED_TIME_MILLIS = "FIELD_SAVED_TIME_MILLIS"
        const val FIELD_IMAGE_LOCATION = "FIELD_IMAGE_LOCATION"

    }

    /**
     * The constructor never sets this, so callers assign it afterwards; on save, a product without
     * an id is inserted first, and on read the product's own fields are loaded too.
     */
    @DatabaseField(columnName = FIELD_FK_PRODUCT, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    var product: ProductDBO? = null

    @DatabaseField(columnName = FIELD_NAME_RECEIPT, dataType = DataType.STRING)
    val receiptName:String = receiptName

    @DatabaseField(columnName = FIELD_SAVED_TIME_MILLIS, dataType = DataType.LONG)
    val timeInMillis: Long = timeInMillis

    @DatabaseField(columnName = FIELD_RECEIPT_ID, dataType = DataType.STRING)
    val receiptId:String? = receiptId

    @DatabaseField(columnName = FIELD_IMAGE_LOCATION, dataType = DataType.STRING)
    val imageLocation:String = imageLocation

    @DatabaseField(columnName = FIELD_IS_ROAMING, dataType = DataType.BOOLEAN)
    val isRoaming:Boolean = isRoaming

    /**
     * This column is written independently of FIELD_FK_PRODUCT, and nothing in this class keeps
     * the two in agreement.
     */
    @DatabaseField(columnName = PRODUCT_ID, dataType = DataType.INTEGER)
    val productId: Int = productId
}
