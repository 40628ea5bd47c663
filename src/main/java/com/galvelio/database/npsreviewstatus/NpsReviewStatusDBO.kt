/*
 * ORMLite entity for one row of the nps_review_status table, holding a product id, a reviewed flag
 * and a user id. Because every constructor parameter has a default, Kotlin also generates a
 * no-argument constructor for the JVM.
 */
package com.galvelio.database.npsreviewstatus

import com.galvelio.database.BaseDBO
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "nps_review_status")
data class NpsReviewStatusDBO(@DatabaseField(
    columnName = FIELD_PRODUCT_ID,
    dataType = DataType.INTEGER
) val productId: Int = 0,
                              @DatabaseField(
                                  columnName = FIELD_IS_REVIEWED,
                                  dataType = DataType.BOOLEAN
                              ) val isReviewed: Boolean = false,
                              @DatabaseField(
                                  columnName = FIELD_USER_ID,
                                  dataType = DataType.INTEGER
                              ) val userId: Int = -1) : BaseDBO() {

    /**
     * These column names are also used by the DAO's where clauses, so renaming a column means
     * changing only this constant.
     */
    companion object {
        const val FIELD_PRODUCT_ID = "product_id"
        const val FIELD_IS_REVIEWED = "is_reviewed"
        /**
         * The default of -1 is what a row gets when no user id is passed.
         */
        const val FIELD_USER_ID = "user_id"
    }
}
