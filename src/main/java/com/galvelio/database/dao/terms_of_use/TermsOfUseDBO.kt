/*
 * Describes one terms_of_use row per token. It records whether the terms were accepted, consent
 * and expiry dates stored as strings, and the external file id and display name of the terms
 * document. The DAO looks these rows up and updates them through the tokenId column.
 */
package com.galvelio.database.dao.terms_of_use

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * The nullable string fields default to an empty string rather than null, so a row built without
 * them stores empty text. tokenId is the primary key that the DAO's createIfNotExists checks.
 */
@DatabaseTable(tableName = "terms_of_use")
data class TermsOfUseDBO(
    @DatabaseField(columnName = FIELD_TOKEN_ID,
        dataType = DataType.STRING,
        id = true)
    val tokenId: String = "",
    @DatabaseField(columnName = FIELD_IS_ACCEPTED,
        dataType = DataType.BOOLEAN)
    val isAccepted: Boolean = false,
    @DatabaseField(columnName = FIELD_CONSENT_DATE,
        dataType = DataType.STRING,
        canBeNull = true)
    val consentDate: String? = "",
    @DatabaseField(columnName = FIELD_EXPIRY_DATE,
        dataType = DataType.STRING,
        canBeNull = true)
    val expiryDate: String? = "",
    @DatabaseField(columnName = FIELD_TERMS_OF_USE_EXTERNAL_FILE_ID,
        dataType = DataType.STRING,
        canBeNull = true)
    val termsOfUseExternalFileId: String? = "",
    @DatabaseField(columnName = FIELD_TERMS_OF_USE_DISPLAY_NAME,
        dataType = DataType.STRING,
        canBeNull = true)
    val termsOfUseDisplayName: String? = ""
)
{
    /**
     * The DAO passes these names to its where and updateColumnValue clauses, so renaming one
     * changes both the stored column and every query on it.
     */
    companion object
    {
        const val FIELD_TOKEN_ID = "tokenId"
        const val FIELD_IS_ACCEPTED = "isAccepted"
        const val FIELD_CONSENT_DATE = "consentDate"
        const val FIELD_EXPIRY_DATE = "expiryDate"
        const val FIELD_TERMS_OF_USE_EXTERNAL_FILE_ID = "termsOfUseExternalFileId"
        const val FIELD_TERMS_OF_USE_DISPLAY_NAME = "termsOfUseDisplayName"
    }
}
