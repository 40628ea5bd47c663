/*
 * Maps the stored user account onto the ORMLite table "account", one column per property, so
 * AccountDaoImpl can create, read, delete and update rows through it. The column names are kept as
 * constants in the companion object, so that query builders refer to the same names the
 * annotations declare.
 */
package com.galvelio.database.dao.account

import com.galvelio.database.BaseDBO
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * All constructor parameters have defaults, which gives the class the no-argument constructor
 * ORMLite needs to build instances when reading rows.
 */
@DatabaseTable(tableName = "account")
data class AccountDBO(
    @DatabaseField(columnName = AccountDBO.FIELD_USER_ID, dataType = DataType.INTEGER) var userId: Int = 0,
    @DatabaseField(columnName = AccountDBO.FIELD_FIRST_NAME, dataType = DataType.STRING) var firstName: String? = "",
    @DatabaseField(columnName = AccountDBO.FIELD_LAST_NAME, dataType = DataType.STRING) var lastName: String? = "",
    @DatabaseField(columnName = AccountDBO.FIELD_EMAIL, dataType = DataType.STRING) var email: String? = "",
    @DatabaseField(columnName = FIELD_AUTH_MODE, dataType = DataType.STRING) var authMode: String? = "",
    @DatabaseField(columnName = FIELD_SESSION_ID, dataType = DataType.STRING) var sessionId: String? = "",
    @DatabaseField(columnName = FIELD_CSRF, dataType = DataType.STRING) var csrf: String? = "",
    @DatabaseField(columnName = FIELD_FB_TOKEN, dataType = DataType.STRING) var fbToken: String? = "",
    @DatabaseField(columnName = FIELD_IS_LOGGED_IN, dataType = DataType.BOOLEAN) var isLoggedIn: Boolean = false,
    @DatabaseField(columnName = USER_INTEGRATION_ID, dataType = DataType.STRING) var userIntegrationId: String? = ""

) : BaseDBO() {

    /**
     * The annotations and AccountDaoImpl's update both use these names, so renaming one changes
     * the stored column and must match existing tables.
     */
    companion object {
        const val FIELD_USER_ID = "user_id"
        const val FIELD_FIRST_NAME = "first_name"
        const val FIELD_LAST_NAME = "last_name"
        const val FIELD_EMAIL = "email"
        const val FIELD_AUTH_MODE = "auth_mode"
        const val FIELD_SESSION_ID = "session_id"
        const val FIELD_CSRF = "csrf"
        const val FIELD_FB_TOKEN = "fb_token"
        const val FIELD_IS_LOGGED_IN = "is_logged_in"
        const val USER_INTEGRATION_ID = "user_integration_id"
    }
}
