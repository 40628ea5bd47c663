/*
 * Maps one row of the social_sharing table through ORMLite annotations: a generated integer id and
 * four string columns tying a product integration id to a share link, an external QR code id and
 * an internal QR code URL.
 */
package com.galvelio.database.dao.social_sharing

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "social_sharing")
data class SocialSharingDBO(

    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private var id: Int = 0,

    @DatabaseField(columnName = FIELD_LINK, dataType = DataType.STRING)
    val link: String = "",

    @DatabaseField(columnName = FIELD_QR_CODE_EXTERNAL_ID, dataType = DataType.STRING)
    val qrCodeExternalId: String = "",

    @DatabaseField(columnName = FIELD_PRODUCT_INTEGRATION_ID, dataType = DataType.STRING)
    val productIntegrationId: String = "",

    @DatabaseField(columnName = FIELD_QR_CODE_INTERNAL_URL, dataType = DataType.STRING)
    val qrCodeInternalUrl: String = ""

)
{
    /**
     * Column names shared by the field annotations and the DAO's where and update clauses, so both
     * refer to the same columns.
     */
    companion object {
        const val FIELD_ID = "id"
        const val FIELD_LINK = "link"
        const val FIELD_QR_CODE_EXTERNAL_ID = "qr_code_external_id"
        const val FIELD_PRODUCT_INTEGRATION_ID = "product_integration_id"
        const val FIELD_QR_CODE_INTERNAL_URL = "qr_code_internal_url"
    }
}
