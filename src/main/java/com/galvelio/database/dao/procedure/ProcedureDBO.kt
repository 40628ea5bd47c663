/*
 * Maps one row of the "procedures" table through ORMLite annotations, holding a procedure's step
 * progress, pause and resume counters and satisfaction flag. Each procedure belongs to a product
 * through a foreign key that is created and refreshed with it, and owns a foreign collection of
 * ToolDBO rows. isBuild derives a progress state from the step fields, and toolDBOS() copies the
 * tool collection into an ordinary list.
 */
package com.galvelio.database.dao.procedure

import com.galvelio.database.BaseDBO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.tool.ToolDBO
import com.j256.ormlite.dao.ForeignCollection
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.field.ForeignCollectionField
import com.j256.ormlite.table.DatabaseTable

/**
 * As a data class, equals, hashCode and toString use only the constructor properties, so the tool
 * collection and any BaseDBO fields are left out.
 */
@DatabaseTable(tableName = "procedures")
data class ProcedureDBO(
        @DatabaseField(columnName = FIELD_PROCEDURE_ID, dataType = DataType.INTEGER)
        var procedureId: Int = 0,

        @DatabaseField(columnName = FIELD_PROCEDURE_NAME, dataType = DataType.STRING)
        var procedureName: String? = "",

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
        var pauseTime: Long = 0L,

        @DatabaseField(columnName = FIELD_ASSEMBLY_RESUMED_PRO_COUNT, dataType = DataType.INTEGER)
        var resumedProCount: Int = 0,

        @DatabaseField(columnName = FIELD_FIELD_FK_PRODUCT, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
        var productDBO: ProductDBO? = null
) : BaseDBO() {

    /**
     * The column names used by the annotations here, kept as constants so other code can name the
     * same columns.
     */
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
         * ORMLite stores the product's id in this column, not the whole product.
         */
        const val FIELD_FIELD_FK_PRODUCT = "product_id"

        // A new instance on every access
        val defaultProcedureDBO: ProcedureDBO
            get() = ProcedureDBO().apply {
                procedureId = 0
                // Only the name differs from the constructor defaults.
                procedureName = "Assembly"
                procedureSelectedStepIndex = -1
            }
    }

    /**
     * True only while a step is selected inside the range: with 5 steps, index 4 gives true, while
     * -1 or 5 gives false; with the default count of -1 it is false for every index.
     */
    val isBuild: Boolean get() = procedureSelectedStepIndex != -1 && procedureSelectedStepIndex < procedureStepsCount

    /**
     * ORMLite fills this with the ToolDBO rows that point back to this procedure; on an instance
     * built in code it stays null.
     */
    @ForeignCollectionField
    private var toolDBOS: ForeignCollection<ToolDBO>? = null

    /**
     * Returns a new list on each call, empty when the collection is null; copying iterates the
     * whole collection.
     */
    fun toolDBOS(): List<ToolDBO> {
        val toolList = mutableListOf<ToolDBO>()
        toolList.addAll(toolDBOS ?: emptyList())

        return toolList
    }
}
