/*
 * Implements AccountDao over an ORMLite Dao. The first three methods catch every Throwable, so a
 * failed write does nothing visible and a failed read returns null. updateName passes its work to
 * catching instead. Reads and the name update both act on the first row the table returns.
 */
package com.galvelio.database.dao.account

import com.j256.ormlite.dao.Dao
import com.galvelio.database.utils.catching

internal class AccountDaoImpl(
        private val ormDao: Dao<AccountDBO, Int>

) : AccountDao {

    override fun create(accountDBO: AccountDBO?) {
        // A null account is a no-op rather than an error.
        if (accountDBO == null) return
        try {
            ormDao.create(accountDBO)
        } catch (e: Throwable) {
            // failures are ignored
        }
    }

    override fun deleteAccountsAll() {
        try {

            // A delete builder with no where clause removes every row in the table.
            val deleteBuilder = ormDao.deleteBuilder()
            deleteBuilder.delete()
        } catch (e: Throwable) {
            // failures are ignored
        }
    }

    override fun getAccount(): AccountDBO? {
        return try {
            ormDao.queryBuilder().queryForFirst()
        } catch (e: Throwable) {
            null
        }
    }

    override fun updateName(userFirstName: String?, userLastName: String?) {
        catching({
            // Only this first row is used; its user_id selects which rows get the new names.
            val accountDBO = ormDao.queryForFirst()
            val updateBuilder = ormDao.updateBuilder()
            updateBuilder.where().eq(AccountDBO.FIELD_USER_ID, accountDBO.userId)
            updateBuilder.updateColumnValue(AccountDBO.FIELD_LAST_NAME, userLastName)
            updateBuilder.updateColumnValue(AccountDBO.FIELD_FIRST_NAME, userFirstName)
            updateBuilder.update()
        })
    }
}
