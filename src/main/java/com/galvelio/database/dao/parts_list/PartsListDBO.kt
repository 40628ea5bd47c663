/*
 * Maps one row of the parts_list table. A row holds a node name, part and purchase descriptions
 * and numbers, and an image file name, plus a foreign reference to the owning product. Every field
 * is nullable and starts as null, because ORMLite fills them in after building the object.
 */
package com.galvelio.database.dao.parts_list

import com.galvelio.database.BaseDBO
import com.galvelio.database.dao.product.models.ProductDBO
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "parts_list")
class PartsListDBO : BaseDBO() {

    @DatabaseField(columnName = FIELD_NODE_NAME, dataType = DataType.STRING)
    var nodeName: String? = null

    @DatabaseField(columnName = FIELD_PART_DESC, dataType = DataType.STRING)
    var partDesc: String? = null

    @DatabaseField(columnName = FIELD_PART_NUM, dataType = DataType.STRING)
    var partNum: String? = null

    /**
     * ORMLite stores only the product's id in the product_id column. foreignAutoCreate inserts the
     * product when it has no id yet and this row is created. foreignAutoRefresh loads the
     * product's other fields whenever this row is read.
     */
    @DatabaseField(columnName = FIELD_FIELD_FK_PRODUCT, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    var product: ProductDBO? = null

    @DatabaseField(columnName = FIELD_PURCHASE_DESC, dataType = DataType.STRING)
    var purchaseDesc: String? = null

    @DatabaseField(columnName = FIELD_PURCHASE_NUM, dataType = DataType.STRING)
    var purchaseNum: String? = null

    @DatabaseField(columnName = FIELD_IMAGE_FILE_NAME, dataType = DataType.STRING)
    var imageFileName: String? = null

    companion object {
        const val FIELD_FIELD_FK_PRODUCT = "product_id"
        const val FIELD_NODE_NAME = "node_name"
        const val FIELD_PART_DESC = "part_desc"
        const val FIELD_PART_NUM = "part_num"
        const val FIELD_PURCHASE_DESC = "purchase_desc"
        const val FIELD_PURCHASE_NUM = "purchase_num"
        const val FIELD_IMAGE_FILE_NAME = "image_file_name"
    }
}
