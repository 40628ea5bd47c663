/*
 * Maps one row of the "purchase_list" table through OrmLite, linking a purchase entry to a
 * ProcedurePurchaseDBO and a ProductDBO by foreign keys and storing its description, quantity,
 * number and image file name. The companion constants give the column names, and
 * PurchaseListDaoImpl reuses FIELD_PROCEDURE_ID to filter its queries.
 */
package com.galvelio.database.dao.purchase_list

import com.galvelio.database.BaseDBO
import com.galvelio.database.dao.procedure_purchase.ProcedurePurchaseDBO
import com.galvelio.database.dao.product.models.ProductDBO
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "purchase_list")
class PurchaseListDBO : BaseDBO() {

    /**
     * With foreignAutoCreate, OrmLite inserts the referenced object when this row is created if
     * that object has no id yet; with foreignAutoRefresh, it loads the referenced object's fields
     * when this row is queried.
     */
    @DatabaseField(columnName = FIELD_FK_PROCEDURE_PURCHASE, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    var procedurePurchase: ProcedurePurchaseDBO? = null

    /**
     * A plain integer kept apart from procedurePurchase; queryByProcedure filters on this column,
     * not on the foreign key.
     */
    @DatabaseField(columnName = FIELD_PROCEDURE_ID, dataType = DataType.INTEGER)
    var procedureId: Int = 0

    @DatabaseField(columnName = FIELD_IMAGE_FILE_NAME, dataType = DataType.STRING)
    var imageFileName: String? = null

    /**
     * deleteByProductId compares product?.productId, which is only filled because of
     * foreignAutoRefresh; a null product never matches.
     */
    @DatabaseField(columnName = FIELD_FK_PRODUCT, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    var product: ProductDBO? = null

    @DatabaseField(columnName = FIELD_PURCHASE_DESC, dataType = DataType.STRING)
    var purchaseDesc: String? = null

    @DatabaseField(columnName = FIELD_QUANTITY, dataType = DataType.INTEGER)
    var quantity: Int = 0

    @DatabaseField(columnName = FIELD_PURCHASE_NUM, dataType = DataType.STRING)
    var purchaseNum: String? = null

    companion object {
        const val FIELD_PURCHASE_DESC = "purchase_desc"
        const val FIELD_FK_PRODUCT = "product_id"
        const val FIELD_PURCHASE_NUM = "purchase_num"
        const val FIELD_PROCEDURE_ID = "procedure_id"
        const val FIELD_QUANTITY = "quantity"
        const val FIELD_IMAGE_FILE_NAME = "image_file_name"
        const val FIELD_FK_PROCEDURE_PURCHASE = "procedure_purchase_id"
    }
}
