/*
 * Maps one row of the ORMLite "tool" table, linking a tool to a product, a procedure and its
 * attributes. The product and procedure links exist twice: as foreign objects stored in *_id
 * columns and as plain integers in their own columns. ToolDaoImpl deletes and does simple lookups
 * on the plain integers, but joins through the foreign objects.
 */
package com.galvelio.database.dao.tool

import com.galvelio.database.BaseDBO
import com.galvelio.database.dao.procedure.ProcedureDBO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.tool_attributes.ToolAttributesDBO
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "tool")
class ToolDBO : BaseDBO() {

    /**
     * Because of foreignAutoCreate, creating a tool whose product has no id yet also inserts that
     * product; foreignAutoRefresh loads the whole product back whenever a tool is read.
     */
    @DatabaseField(
        columnName = FIELD_FIELD_FK_PRODUCT,
        foreign = true,
        foreignAutoCreate = true,
        foreignAutoRefresh = true)
    var product: ProductDBO? = null

    @DatabaseField(
        columnName = FIELD_FIELD_FK_PROCEDURE,
        foreign = true,
        foreignAutoCreate = true,
        foreignAutoRefresh = true)
    var procedure: ProcedureDBO? = null

    @DatabaseField(
        columnName = FIELD_FIELD_FK_TOOL_ATTRIBUTES,
        foreign = true,
        foreignAutoCreate = true,
        foreignAutoRefresh = true)
    var toolAttributes: ToolAttributesDBO? = null

    /**
     * This column is separate from the product_id foreign column and holds an integer set
     * directly; deleteByProductId and queryByProductIdProcedureId match against it.
     */
    @DatabaseField(columnName = "FIELD_PRODUCT_ID", dataType = DataType.INTEGER)
    var productId: Int = 0

    @DatabaseField(columnName = "FIELD_PROCEDURE_ID", dataType = DataType.INTEGER)
    var procedureId: Int = 0

    @DatabaseField(columnName = FIELD_PR_T_ID, dataType = DataType.INTEGER)
    var prTId: Int = 0

    @DatabaseField(columnName = "tool_id", dataType = DataType.INTEGER)
    var toolId: Int = 0

    @DatabaseField(columnName = FIELD_IMAGE_URL, dataType = DataType.STRING)
    var imageUrl: String? = null

    @DatabaseField(columnName = FIELD_INCLUDED, dataType = DataType.BOOLEAN)
    var included: Boolean = false

    @DatabaseField(columnName = FIELD_OPTIONAL, dataType = DataType.BOOLEAN)
    var optional: Boolean = false

    @DatabaseField(columnName = FIELD_NAME, dataType = DataType.STRING)
    var name: String? = null

    companion object {

        /**
         * The constant's value equals its own name, so it matches the literal column name given on
         * productId above.
         */
        const val FIELD_PRODUCT_ID = "FIELD_PRODUCT_ID"

        const val FIELD_PROCEDURE_ID = "FIELD_PROCEDURE_ID"

        const val FIELD_FIELD_FK_PRODUCT = "product_id"

        const val FIELD_FIELD_FK_PROCEDURE = "procedure_id"

        private const val FIELD_FIELD_FK_TOOL_ATTRIBUTES = "tool_attributes_id"

        private const val FIELD_PR_T_ID = "pr_t_id"

        const val FIELD_TOOL_ID = "tool_id"

        const val FIELD_IMAGE_URL = "image_url"

        private const val FIELD_INCLUDED = "included"

        const val FIELD_OPTIONAL = "optional"

        private const val FIELD_NAME = "name"
    }
}
