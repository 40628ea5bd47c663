/*
 * Describes one row of the purchase_list table: a purchase line tied to a product and a procedure
 * purchase through foreign keys, plus a purchase number, image file name, quantity, description
 * and a plain procedure id. ORMLite fills the fields through the annotations when rows are read
 * and written.
 */
package com.galvelio.database.purchaselist

import com.galvelio.database.BaseDBO
import com.galvelio.database.procedurepurchase.ProcedurePurchaseDBO
import com.galvelio.database.product.ProductDBO
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "purchase_list")
class PurchaseListDBO() : BaseDBO() {

    /**
     * Column names are kept as constants so the DAO's query builders filter on the same names the
     * annotations declare.
     */
    companion object {
        const val FIELD_FK_PROCEDURE_PURCHASE = "procedure_purchase_id"
        const val FIELD_FK_PRODUCT = "product_id"
        const val FIELD_IMAGE_FILE_NAME = "image_file_name"
        const val FIELD_PROCEDURE_ID = "procedure_id"
        const val FIELD_PURCHASE_DESC = "purchase_desc"
        const val FIELD_PURCHASE_NUM = "purchase_num"
        const val FIELD_QUANTITY = "quantity"
    }

    /**
     * Stored as the product's id in product_id; foreignAutoCreate lets ORMLite insert an unsaved
     * product when this row is created, and foreignAutoRefresh loads the product's fields when
     * this row is read.
     */
    @DatabaseField(columnName = FIELD_FK_PRODUCT, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    var product : ProductDBO? = null

    @DatabaseField(columnName = FIELD_FK_PROCEDURE_PURCHASE,
            foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    var procedurePurchase: ProcedurePurchaseDBO? = null

    @DatabaseField(columnName = FIELD_PURCHASE_NUM, dataType = DataType.STRING)
    var purchaseNum: String? = null

    @DatabaseField(columnName = FIELD_IMAGE_FILE_NAME, dataType = DataType.STRING)
    var imageFileName: String? = null

    @DatabaseField(columnName = FIELD_QUANTITY, dataType = DataType.INTEGER)
    var quantity: Int = 0

    @DatabaseField(columnName = FIELD_PURCHASE_DESC, dataType = DataType.STRING)
    var purchaseDesc: String? = null

    /**
     * An integer column separate from the procedurePurchase foreign key; queryByProcedure filters
     * on this value.
     */
    @DatabaseField(columnName = FIELD_PROCEDURE_ID, dataType = DataType.INTEGER)
    var procedureId: Int = 0

}
