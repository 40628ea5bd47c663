/*
 * Maps one row of the nps_review_status table: a product id, a reviewed flag and a user id. Its
 * column names are the constants that the DAO filters and updates on.
 */
package com.galvelio.database.dao.nps_review_status

import com.galvelio.database.BaseDBO
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "nps_review_status")
data class NpsReviewStatusDBO(
        @DatabaseField(columnName = NpsReviewStatusDBO.FIELD_PRODUCT_ID, dataType = DataType.INTEGER) val productId: Int = 0,
        @DatabaseField(columnName = NpsReviewStatusDBO.FIELD_IS_REVIEWED, dataType = DataType.BOOLEAN) val isReviewed: Boolean = false,
        @DatabaseField(columnName = NpsReviewStatusDBO.FIELD_USER_ID, dataType = DataType.INTEGER) val userId:Int = -1
) : BaseDBO() {
    companion object {
        const val FIELD_PRODUCT_ID = "product_id"
        const val FIELD_USER_ID = "user_id"
        const val FIELD_IS_REVIEWED = "is_reviewed"
    }
}
