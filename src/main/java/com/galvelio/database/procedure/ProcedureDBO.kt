/*
 * Maps one row of the "procedures" table through ORMLite annotations, holding a procedure's step
 * progress, timing, pause data and satisfaction flag. Each row links to one ProductDBO through a
 * foreign key and to its ToolDBO rows through a foreign collection. The product is created with
 * the procedure if it is missing and is refreshed whenever the procedure is read.
 */
package com.galvelio.database.procedure

import com.galvelio.database.BaseDBO
import com.galvelio.database.product.ProductDBO
import com.galvelio.database.tool.ToolDBO
import com.j256.ormlite.dao.ForeignCollection
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.field.ForeignCollectionField
import com.j256.ormlite.table.DatabaseTable

/**
 * The -1 defaults for the step index and the step count make a new instance report isBuild() as
 * false. Being a data class, equals and hashCode compare only the constructor properties, so the
 * tool collection is ignored.
 */
@DatabaseTable(tableName = "procedures")
data class ProcedureDBO(
    @DatabaseField(columnName = FIELD_PROCEDURE_ID, dataType = DataType.INTEGER) var procedureId: Int = 0,
    @DatabaseField(columnName = FIELD_PROCEDURE_NAME, dataType = DataType.STRING) var procedureName: String? = "",
    @DatabaseField(columnName = FIELD_PROCEDURE_SELECTED_STEP_INDEX, dataType = DataType.INTEGER)
    var procedureSelectedStepIndex: Int = -1,
    @DatabaseField(columnName = FIELD_PROCEDURE_STEPS_COUNT, dataType = DataType.INTEGER)
    var procedureStepsCount: Int = -1,
    @DatabaseField(columnName = FIELD_PROCEDURE_AVG_TIME, dataType = DataType.STRING)
    var procedureAvgTime: String? = "",
    @DatabaseField(columnName = FIELD_PROCEDURE_PEOPLE_REQUIRED, dataType = DataType.INTEGER)
    var procedurePeopleRequired: Int = 0,
    @DatabaseField(columnName = FIELD_PROCEDURE_SATISFACTION_SUBMITTED, dataType = DataType.BOOLEAN)
    var isSatisfactionSubmitted: Boolean = false,
    @DatabaseField(columnName = FIELD_ASSEMBLY_PAUSED_TIME, dataType = DataType.LONG)
    var pauseTime: Long = 0,
    @DatabaseField(columnName = FIELD_ASSEMBLY_RESUMED_PRO_COUNT, dataType = DataType.INTEGER)
    var resumedProCount: Int = 0,
    @DatabaseField(columnName = FIELD_FIELD_FK_PRODUCT, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    var productDBO: ProductDBO? = null
) : BaseDBO() {
    /**
     * Stays null until ORMLite assigns it while reading the row from the database.
     */
    @ForeignCollectionField
    private var toolDBOS: ForeignCollection<ToolDBO>? = null

    // A procedure counts as being built while a valid step index is selected.
    fun isBuild(): Boolean {
        // With a step count of 5, index 4 gives true but index 5 gives false. The defaults of -1
        // and -1 give false.
        return procedureSelectedStepIndex != -1 && procedureSelectedStepIndex < procedureStepsCount
    }

    fun toolDBOS(): List<ToolDBO> {
        // Each call copies the collection into a new list. With ORMLite's default lazy collection,
        // this runs a query every time.
        return toolDBOS?.toList() ?: emptyList()
    }

    companion object {
        const val FIELD_PROCEDURE_ID = "procedure_id"
        const val FIELD_PROCEDURE_NAME = "procedure_name"
        const val FIELD_PROCEDURE_SELECTED_STEP_INDEX = "procedure_selected_step_index"
        const val FIELD_PROCEDURE_STEPS_COUNT = "procedure_steps_count"
        const val FIELD_PROCEDURE_AVG_TIME = "procedure_avg_time"
        const val FIELD_PROCEDURE_PEOPLE_REQUIRED = "procedure_people_required"
        const val FIELD_PROCEDURE_SATISFACTION_SUBMITTED = "procedure_satisfaction_submitted"
        const val FIELD_ASSEMBLY_PAUSED_TIME = "assembly_paused_time"
        const val FIELD_ASSEMBLY_RESUMED_PRO_COUNT = "assembly_resumed_pro_count"
        /**
         * Names the column that stores the linked product's id.
         */
        const val FIELD_FIELD_FK_PRODUCT = "product_id"
    }
}
