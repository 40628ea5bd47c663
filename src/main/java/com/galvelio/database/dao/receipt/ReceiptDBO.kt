/*
 * Maps one receipt row to the "receipt" table through OrmLite. It holds a name, a saved time in
 * milliseconds, an optional receipt id, an image location, a roaming flag and an integer product
 * id. Every constructor parameter has a default, so Kotlin also generates the no-argument
 * constructor that OrmLite uses to build rows. The product is linked twice: once through the
 * PRODUCT_ID integer column and once through the FIELD_FK_PRODUCT foreign object.
 */
package com.galvelio.database.dao.receipt

import com.galvelio.database.BaseDBO
import com.galvelio.database.dao.product.models.ProductDBO
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "receipt")
class ReceiptDBO(

        @DatabaseField(columnName = FIELD_NAME_RECEIPT, dataType = DataType.STRING)
        val receiptName: String = "",

        @DatabaseField(columnName = FIELD_SAVED_TIME_MILLIS, dataType = DataType.LONG)
        val timeInMillis: Long = 0,

        @DatabaseField(columnName = FIELD_RECEIPT_ID, dataType = DataType.STRING)
        val receiptId: String? = null,

        @DatabaseField(columnName = FIELD_IMAGE_LOCATION, dataType = DataType.STRING)
        val imageLocation: String = "",

        @DatabaseField(columnName = FIELD_IS_ROAMING, dataType = DataType.BOOLEAN)
        val isRoaming: Boolean = false,

        @DatabaseField(columnName = PRODUCT_ID, dataType = DataType.INTEGER)
        val productId: Int = 0,

        ) : BaseDBO() {

    /**
     * Stored in its own column apart from productId; ReceiptDaoImpl queries, deletes and updates
     * by the PRODUCT_ID column, never by this foreign key.
     */
    @DatabaseField(columnName = FIELD_FK_PRODUCT, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    var product: ProductDBO? = null

    /**
     * Each column name is the same text as its constant name, and ReceiptDaoImpl imports these
     * constants to build its where clauses.
     */
    companion object {
        const val FIELD_SAVED_TIME_MILLIS = "FIELD_SAVED_TIME_MILLIS"
        const val FIELD_NAME_RECEIPT = "FIELD_NAME_RECEIPT"
        const val FIELD_RECEIPT_ID = "FIELD_RECEIPT_ID"
        const val FIELD_FK_PRODUCT = "FIELD_FK_PRODUCT"
        const val FIELD_IMAGE_LOCATION = "FIELD_IMAGE_LOCATION"
        const val FIELD_IS_ROAMING = "FIELD_IS_ROAMING"
        const val PRODUCT_ID = "PRODUCT_ID"
    }
}
