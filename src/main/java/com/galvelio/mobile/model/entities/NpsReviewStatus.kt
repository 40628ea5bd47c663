/*
 * Maps, through ORMLite, whether a product is reviewed for a user to the nps_review_status table,
 * using the column names in the companion object.
 */
package com.galvelio.mobile.model.entities

import com.galvelio.mobile.model.entities.base.BaseEntity
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * Defaults on every parameter give a no-argument constructor; userId defaults to -1.
 */
@DatabaseTable(tableName = "nps_review_status")
data class NpsReviewStatus(
        @DatabaseField(columnName = FIELD_PRODUCT_ID, dataType = DataType.INTEGER)
        val productId: Int = 0,

        @DatabaseField(columnName = FIELD_IS_REVIEWED , dataType = DataType.BOOLEAN)
        val isReviewed: Boolean = false,

        @DatabaseField(columnName = FIELD_USER_ID , dataType = DataType.INTEGER)
        val userId: Int = -1

) : BaseEntity() {

    companion object {
        const val FIELD_PRODUCT_ID = "product_id"
        const val FIELD_IS_REVIEWED = "is_reviewed"
        const val FIELD_USER_ID = "user_id"
    }
}
