/*
 * Maps one access key record to a row of the ORMLite table tokens, with tokenId as the primary
 * key. The constructor properties hold the key's name, type, state flags and attached products,
 * and the products are written and read through AccessKeyProductsPersister. The validity range and
 * terms-of-use fields are declared in the class body instead.
 */
package com.galvelio.database.accesskey

import com.galvelio.database.utils.AccessKeyProductsPersister
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * ORMLite uses to create the object before it fills the fields from a row.
 */
@DatabaseTable(tableName = "tokens")
data class AccessKeyDBO(
    @DatabaseField(columnName = FIELD_TOKEN_ID, dataType = DataType.STRING, id = true)
    var tokenId: String = "",
    @DatabaseField(columnName = FIELD_TOKEN_NAME, dataType = DataType.STRING)
    val tokenName: String = "",
    @DatabaseField(columnName = FIELD_TOKEN_TYPE, dataType = DataType.STRING)
    val tokenType: String = "",
    @DatabaseField(columnName = FIELD_ACTIVE, dataType = DataType.BOOLEAN)
    val active: Boolean = false,
    @DatabaseField(columnName = FIELD_EXPIRED, dataType = DataType.BOOLEAN)
    val expired: Boolean = false,
    @DatabaseField(columnName = FIELD_SECURE, dataType = DataType.BOOLEAN)
    val secure: Boolean = false,
    @DatabaseField(columnName = IS_TRACEABLE_GEO, dataType = DataType.BOOLEAN)
    var isTraceableGeo: Boolean = false,
    @DatabaseField(columnName = FIELD_PRODUCTS, persisterClass = AccessKeyProductsPersister::class)
    val products: AccessKeyProducts? = null
) {

    /**
     * Properties in the body are left out of the data class's equals, hashCode, copy and toString,
     * so two objects that differ only in validFrom, validTo or the terms-of-use fields compare
     * equal. ORMLite sets the field directly when loading, so the private setter does not stop a
     * row from filling it. The value stays 0 when nothing sets it.
     */
    @DatabaseField(columnName = FIELD_VALID_FROM_DATE, dataType = DataType.LONG)
    var validFrom: Long = 0L
        private set

    @DatabaseField(columnName = FIELD_VALID_TO_DATE, dataType = DataType.LONG)
    var validTo: Long = 0L
        private set

    @DatabaseField(columnName = FIELD_TERMS_OF_USE_EXTERNAL_FILE_ID, dataType = DataType.STRING)
    var termsOfUseExternalFileId: String = ""

    @DatabaseField(columnName = FIELD_TERMS_OF_USE_DISPLAY_NAME, dataType = DataType.STRING)
    var termsOfUseDisplayName: String = ""

    companion object {

        const val FIELD_TOKEN_ID = "token_id"
        const val FIELD_TOKEN_NAME = "token_name"
        const val FIELD_TOKEN_TYPE = "token_type"
        const val FIELD_ACTIVE = "active"
        const val FIELD_EXPIRED = "expired"
        const val FIELD_SECURE = "secure"
        const val FIELD_PRODUCTS = "products"
        const val FIELD_VALID_FROM_DATE = "field_valid_from_date"
        const val FIELD_VALID_TO_DATE = "field_valid_to_date"
        const val FIELD_TERMS_OF_USE_EXTERNAL_FILE_ID = "termsOfUseExternalFileId"
        const val FIELD_TERMS_OF_USE_DISPLAY_NAME = "termsOfUseDisplayName"
        const val IS_TRACEABLE_GEO = "isTraceableGeo"

        const val TYPE_PRO = "PRO"
    }
}
