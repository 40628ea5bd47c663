/*
 * ORMLite row for the terms_of_use table recording whether the terms tied to a token were
 * accepted, with the consent date, expiry date, external file id and display name kept as strings.
 */
package com.galvelio.database.termsofuse

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * tokenId is the primary key, so each token has at most one row. The nullable columns default to
 * empty strings rather than null, so null appears only when it is passed explicitly.
 */
@DatabaseTable(tableName = "terms_of_use")
data class TermsOfUseDBO(
    @DatabaseField(columnName = FIELD_TOKEN_ID, id = true, dataType = DataType.STRING) val tokenId: String = "",
    @DatabaseField(columnName = FIELD_IS_ACCEPTED, dataType = DataType.BOOLEAN) val isAccepted: Boolean = false,
    @DatabaseField(columnName = FIELD_CONSENT_DATE, dataType = DataType.STRING, canBeNull = true) val consentDate: String? = "",
    @DatabaseField(columnName = FIELD_EXPIRY_DATE, dataType = DataType.STRING, canBeNull = true) val expiryDate: String? = "",
    @DatabaseField(columnName = FIELD_TERMS_OF_USE_EXTERNAL_FILE_ID, dataType = DataType.STRING, canBeNull = true) val termsOfUseExternalFileId: String? = "",
    @DatabaseField(columnName = FIELD_TERMS_OF_USE_DISPLAY_NAME, dataType = DataType.STRING, canBeNull = true) val termsOfUseDisplayName: String? = ""
    ) {
    companion object {
        const val FIELD_TOKEN_ID = "tokenId"
        const val FIELD_IS_ACCEPTED = "isAccepted"
        const val FIELD_CONSENT_DATE = "consentDate"
        const val FIELD_EXPIRY_DATE = "expiryDate"
        const val FIELD_TERMS_OF_USE_EXTERNAL_FILE_ID = "termsOfUseExternalFileId"
        const val FIELD_TERMS_OF_USE_DISPLAY_NAME = "termsOfUseDisplayName"
        }
    }
