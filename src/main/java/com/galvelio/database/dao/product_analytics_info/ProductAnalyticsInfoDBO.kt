/*
 * Maps the productAnalyticsInfo table through ORMLite. Each row ties an assembly process id to a
 * product id, a procedure id and an embedded flag.
 */
package com.galvelio.database.dao.product_analytics_info

import com.galvelio.database.BaseDBO
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * Every column is declared not null, and the defaults give the no-argument constructor ORMLite
 * needs. The stored column names are the companion values, which are camelCase strings rather than
 * the snake_case used by other tables.
 */
@DatabaseTable(tableName = "productAnalyticsInfo")
data class ProductAnalyticsInfoDBO(
    @DatabaseField(
        canBeNull = false,
        columnName = ASSEMBLY_PROCESS_ID_FIELD,
        dataType = DataType.STRING
    )
    val assemblyProcessId: String = "",

    @DatabaseField(
        canBeNull = false,
        columnName = PRODUCT_ID_FIELD,
        dataType = DataType.INTEGER
    )
    val productId: Int = 0,

    @DatabaseField(
        canBeNull = false,
        columnName = PROCEDURE_ID_FIELD,
        dataType = DataType.INTEGER
    )
    val procedureId: Int = 0,

    @DatabaseField(
        canBeNull = false,
        columnName = IS_EMBEDDED_FIELD,
        dataType = DataType.BOOLEAN
    )
    val isEmbedded: Boolean = false

) : BaseDBO() {
    /**
     * The embedded flag's column is named isEmbeddedField, unlike its property; queries must use
     * these constants.
     */
    companion object {
        const val ASSEMBLY_PROCESS_ID_FIELD = "assemblyProcessId"
        const val PRODUCT_ID_FIELD = "productId"
        const val PROCEDURE_ID_FIELD = "procedureId"
        const val IS_EMBEDDED_FIELD = "isEmbeddedField"
    }
}
