/*
 * Maps one row of the tokens table to an object through ORMLite annotations, with every column
 * name held as a constant in the companion object. Constructor properties take part in the data
 * class's equals, hashCode, copy and toString, while the validity dates and terms-of-use fields
 * sit in the class body and are left out of those. The products column is read and written by a
 * custom persister instead of a built-in data type.
 */
package com.galvelio.database.dao.access_key

import com.galvelio.database.utils.AccessKeyProductsPersister
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * Every constructor parameter has a default, so a no-argument constructor exists for ORMLite to
 * create an instance before filling fields from the row.
 */
@DatabaseTable(tableName = "tokens")
data class AccessKeyDBO(@DatabaseField(columnName = FIELD_TOKEN_ID, dataType = DataType.STRING, id = true)
                        var tokenId: String = "",
                        @DatabaseField(columnName = FIELD_TOKEN_NAME, dataType = DataType.STRING) val tokenName: String = "",
                        @DatabaseField(columnName = FIELD_TOKEN_TYPE, dataType = DataType.STRING) val tokenType: String = "",
                        @DatabaseField(columnName = FIELD_ACTIVE, dataType = DataType.BOOLEAN) val active: Boolean = false,
                        @DatabaseField(columnName = FIELD_EXPIRED, dataType = DataType.BOOLEAN) val expired: Boolean = false,
                        @DatabaseField(columnName = FIELD_SECURE, dataType = DataType.BOOLEAN) val secure: Boolean = false,
                        @DatabaseField(columnName = IS_TRACEABLE_GEO, dataType = DataType.BOOLEAN) var isTraceableGeo: Boolean = false,
                        @DatabaseField(columnName = FIELD_PRODUCTS, persisterClass = AccessKeyProductsPersister::class) val products: AccessKeyProducts? = null) {

    companion object {
        const val FIELD_TOKEN_ID = "token_id"
        const val FIELD_TOKEN_NAME = "token_name"
        const val FIELD_TOKEN_TYPE = "token_type"
        /**
         * Unlike its neighbours this is a token type value to compare with tokenType, not a column
         * name.
         */
        const val TYPE_PRO = "PRO"
        const val FIELD_ACTIVE = "active"
        const val FIELD_EXPIRED = "expired"
        const val FIELD_SECURE = "secure"
        const val FIELD_VALID_FROM_DATE = "field_valid_from_date"
        const val FIELD_VALID_TO_DATE = "field_valid_to_date"
        const val IS_TRACEABLE_GEO = "isTraceableGeo"
        const val FIELD_TERMS_OF_USE_EXTERNAL_FILE_ID = "termsOfUseExternalFileId"
        const val FIELD_TERMS_OF_USE_DISPLAY_NAME = "termsOfUseDisplayName"
        const val FIELD_PRODUCTS = "products"
    }

    /**
     * The private setter keeps the date read-only to other code, and it stays 0 when no value is
     * loaded.
     */
    @DatabaseField(columnName = FIELD_VALID_FROM_DATE, dataType = DataType.LONG)
    var validFrom: Long = 0
        private set

    @DatabaseField(columnName = FIELD_VALID_TO_DATE, dataType = DataType.LONG)
    var validTo: Long = 0
        private set

    /**
     * Being declared in the body, two keys that differ only in this or the next field still
     * compare equal.
     */
    @DatabaseField(columnName = FIELD_TERMS_OF_USE_EXTERNAL_FILE_ID, dataType = DataType.STRING)
    var termsOfUseExternalFileId: String = ""

    @DatabaseField(columnName = FIELD_TERMS_OF_USE_DISPLAY_NAME, dataType = DataType.STRING)
    var termsOfUseDisplayName: String = ""
}
