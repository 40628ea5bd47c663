/*
 * Maps one row of the step table through ORMLite. A step points at its product through a foreign
 * key column and owns a collection of inner step parts that ORMLite fills from their own table.
 * Columns are private fields reached through getters and setters, and each column name comes from
 * a companion constant. Procedure and step ids are stored as plain integers, not as foreign
 * references.
 */
package com.galvelio.database.step

import com.galvelio.database.BaseDBO
import com.galvelio.database.innerstepparts.InnerStepPartsDBO
import com.galvelio.database.product.ProductDBO
import com.j256.ormlite.dao.ForeignCollection
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.field.ForeignCollectionField
import com.j256.ormlite.table.DatabaseTable

/**
 * The product column is foreign with auto-create, so saving a step through ORMLite also inserts
 * its product when that product's id is not yet set. Auto-refresh loads the product's other fields
 * with a separate query whenever a step is read, rather than leaving only its id.
 */
@DatabaseTable(tableName = "step")
class StepDBO : BaseDBO() {
    //
    // region Fields
    //------------------------------------------------------------------------------------------------------------------------------

    @DatabaseField(columnName = StepDBO.Companion.FIELD_FIELD_FK_PRODUCT,
        foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)        private var product: ProductDBO? = null
    @DatabaseField(columnName = StepDBO.Companion.FIELD_NAME, dataType = DataType.STRING)        private var name: String? = null
    @DatabaseField(columnName = StepDBO.Companion.FIELD_DESCRIPTION, dataType = DataType.STRING)        private var description: String? = null
    /**
     * These Int columns are non-null and start at 0, so a step saved without setting them stores
     * 0.
     */
    @DatabaseField(columnName = StepDBO.Companion.FIELD_INDEX, dataType = DataType.INTEGER)        private var index: Int = 0
    @DatabaseField(columnName = StepDBO.Companion.FIELD_STEP_ID, dataType = DataType.INTEGER)        private var step_id: Int = 0
    @DatabaseField(columnName = StepDBO.Companion.FIELD_FIELD_PROCEDURE_ID, dataType = DataType.INTEGER)        private var procedureId: Int = 0
    /**
     * This field has no column of its own. ORMLite fills it only for steps read through a DAO,
     * with the InnerStepPartsDBO rows whose foreign field points at this step. It stays null on a
     * step built with the constructor.
     */
    @ForeignCollectionField()        private var innerStepParts: ForeignCollection<InnerStepPartsDBO>? = null
    //------------------------------------------------------------------------------------------------------------------------------
    // endregion

    //
    // region Getters/Setters
    //------------------------------------------------------------------------------------------------------------------------------
    fun getProduct(): ProductDBO? {
        return product
    }

    fun setProduct(product: ProductDBO?) {
        this.product = product
    }

    fun getDescription(): String? {
        return description
    }

    fun setDescription(description: String?) {
        this.description = description
    }

    fun getName(): String? {
        return name
    }

    fun setName(name: String?) {
        this.name = name
    }

    fun getIndex(): Int {
        return index.toInt()
    }

    fun setIndex(index: Int) {
        this.index = index
    }

    fun getStep_id(): Int {
        return step_id
    }

    fun setStep_id(step_id: Int) {
        this.step_id = step_id
    }

    fun getProcedureId(): Int {
        return procedureId
    }

    fun setProcedureId(procedureId: Int) {
        this.procedureId = procedureId
    }

    /**
     * Copies the collection into a new list. For ORMLite's default lazy collection, this runs a
     * query on each call. Returns an empty list when the collection was never set, so callers need
     * no null check.
     */
    fun innerStepParts(): List<InnerStepPartsDBO> {
        return innerStepParts?.toList() ?: emptyList()
    }

    /**
     * These are const because annotation arguments such as columnName must be compile-time
     * constants.
     */
    companion object {
        //
        // region Fields
        //------------------------------------------------------------------------------------------------------------------------------
        // Field Names
        const val FIELD_FIELD_FK_PRODUCT = "product_id"
        const val FIELD_NAME = "name"
        const val FIELD_DESCRIPTION = "description"
        const val FIELD_INDEX = "index"

        const val FIELD_STEP_ID = "step_id"
        const val FIELD_FIELD_PROCEDURE_ID = "procedure_id"
        //------------------------------------------------------------------------------------------------------------------------------
        // endregion
    }
}
