/*
 * Maps one row of the step table: a step's number, name, description, position and procedure id,
 * plus a foreign link to its product row and the inner step parts that point back at it.
 * StepDaoImpl deletes steps through the product column and joins through it when querying by
 * product and procedure.
 */
package com.galvelio.database.dao.step

import com.galvelio.database.BaseDBO
import com.galvelio.database.dao.inner_step_parts.InnerStepPartsDBO
import com.galvelio.database.dao.product.models.ProductDBO
import com.j256.ormlite.dao.ForeignCollection
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.field.ForeignCollectionField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "step")
class StepDBO : BaseDBO() {

    @DatabaseField(columnName = FIELD_STEP_ID, dataType = DataType.INTEGER)
    var step_id: Int = 0

    @DatabaseField(columnName = FIELD_NAME, dataType = DataType.STRING)
    var name: String? = null

    @DatabaseField(columnName = FIELD_DESCRIPTION, dataType = DataType.STRING)
    var description: String? = null

    @DatabaseField(columnName = FIELD_INDEX, dataType = DataType.INTEGER)
    var index: Int = 0

    @DatabaseField(columnName = FIELD_FIELD_PROCEDURE_ID, dataType = DataType.INTEGER)
    var procedureId: Int = 0

    /**
     * ORMLite fills this from InnerStepPartsDBO rows that reference this step; it stays null on an
     * instance built in code.
     */
    @ForeignCollectionField
    private var innerStepParts: ForeignCollection<InnerStepPartsDBO>? = null

    /**
     * Returns a copied list, empty when the collection was never set, so callers need no null
     * check.
     */
    fun innerStepParts(): List<InnerStepPartsDBO> {
        return innerStepParts?.toList() ?: listOf()
    }

    /**
     * foreignAutoCreate inserts the product when a step is created with a product whose id is
     * unset; foreignAutoRefresh loads the product's fields whenever a step is read.
     */
    @DatabaseField(
        foreign = true,
        foreignAutoCreate = true,
        foreignAutoRefresh = true,
        columnName = FIELD_FIELD_FK_PRODUCT
    )
    var product: ProductDBO? = null

    companion object {
        const val FIELD_STEP_ID = "step_id"
        const val FIELD_NAME = "name"
        const val FIELD_DESCRIPTION = "description"
        const val FIELD_INDEX = "index"
        const val FIELD_FIELD_PROCEDURE_ID = "procedure_id"
        const val FIELD_FIELD_FK_PRODUCT = "product_id"
    }

}
