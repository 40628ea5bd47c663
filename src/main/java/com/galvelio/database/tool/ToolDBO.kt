package com.galvelio.database.tool

import com.galvelio.database.BaseDBO
import com.galvelio.database.dao.tool.ToolDBO as CurrentToolDBO
import com.galvelio.database.procedure.ProcedureDBO
import com.galvelio.database.product.ProductDBO
import com.galvelio.database.toolattributes.ToolAttributesDBO
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * A row of the "tool" table as the older (flat) DBOs read it: the same columns as the current
 * dao.tool.ToolDBO, but its product and procedure are the flat ProductDBO and ProcedureDBO, whose
 * tool collections OrmLite can only fill from a class that points back at them.
 */
@DatabaseTable(tableName = "tool")
class ToolDBO : BaseDBO() {

    @DatabaseField(columnName = CurrentToolDBO.FIELD_FIELD_FK_PRODUCT, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    var product: ProductDBO? = null

    @DatabaseField(columnName = CurrentToolDBO.FIELD_FIELD_FK_PROCEDURE, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    var procedure: ProcedureDBO? = null

    @DatabaseField(columnName = "tool_attributes_id", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    var toolAttributes: ToolAttributesDBO? = null

    @DatabaseField(columnName = CurrentToolDBO.FIELD_PRODUCT_ID, dataType = DataType.INTEGER)
    var productId: Int = 0

    @DatabaseField(columnName = CurrentToolDBO.FIELD_PROCEDURE_ID, dataType = DataType.INTEGER)
    var procedureId: Int = 0

    @DatabaseField(columnName = "pr_t_id", dataType = DataType.INTEGER)
    var prTId: Int = 0

    @DatabaseField(columnName = CurrentToolDBO.FIELD_TOOL_ID, dataType = DataType.INTEGER)
    var toolId: Int = 0

    @DatabaseField(columnName = CurrentToolDBO.FIELD_IMAGE_URL, dataType = DataType.STRING)
    var imageUrl: String? = null

    @DatabaseField(columnName = "included", dataType = DataType.BOOLEAN)
    var included: Boolean = false

    @DatabaseField(columnName = CurrentToolDBO.FIELD_OPTIONAL, dataType = DataType.BOOLEAN)
    var optional: Boolean = false

    @DatabaseField(columnName = "name", dataType = DataType.STRING)
    var name: String? = null
}
