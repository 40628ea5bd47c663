/*
 * Maps one parts_list row through ORMLite annotations, linking a part to its product by a foreign
 * key and holding the node name, part and purchase numbers and descriptions, and an image file
 * name as nullable strings.
 */
package com.galvelio.database.partslist

import com.galvelio.database.BaseDBO
import com.galvelio.database.product.ProductDBO
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "parts_list")
class PartsListDBO : BaseDBO() {

    /**
     * The product's id is stored in product_id. On insert, ORMLite also creates the product row if
     * it has no id yet. When a row is read, it loads the product's fields.
     */
    @DatabaseField(columnName = FIELD_FIELD_FK_PRODUCT, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    var product: ProductDBO? = null

    @DatabaseField(columnName = FIELD_NODE_NAME, dataType = DataType.STRING)
    var nodeName: String? = null

    @DatabaseField(columnName = FIELD_PART_NUM, dataType = DataType.STRING)
    var partNum: String? = null

    @DatabaseField(columnName = FIELD_PART_DESC, dataType = DataType.STRING)
    var partDesc: String? = null

    @DatabaseField(columnName = FIELD_IMAGE_FILE_NAME, dataType = DataType.STRING)
    var imageFileName: String? = null

    @DatabaseField(columnName = FIELD_PURCHASE_NUM, dataType = DataType.STRING)
    var purchaseNum: String? = null

    @DatabaseField(columnName = FIELD_PURCHASE_DESC, dataType = DataType.STRING)
    var purchaseDesc: String? = null

    /**
     * These column names are shared with PartsListDaoImpl, which builds its where clauses from
     * them.
     */
    companion object {
        const val FIELD_PURCHASE_DESC  = "purchase_desc"
        const val FIELD_PURCHASE_NUM = "purchase_num"
        const val FIELD_IMAGE_FILE_NAME  = "image_file_name"
        const val FIELD_FIELD_FK_PRODUCT  = "product_id"
        const val FIELD_NODE_NAME  = "node_name"
        const val FIELD_PART_DESC  = "part_desc"
        const val FIELD_PART_NUM  = "part_num"
    }
}
