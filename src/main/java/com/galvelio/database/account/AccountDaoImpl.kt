/*
 * Wraps an ORMLite Dao of account rows behind AccountDao, passing each database call to
 * runCatching together with a handler. Most handlers are empty, while the two Single builders
 * forward failures to their emitter. getUserInfoSingle builds on queryForFirst, and both updates
 * match rows by the user_id column. The companion keeps one instance and reuses it.
 */
package com.galvelio.database.account

import com.galvelio.database.dao.account.AccountDBO

import com.galvelio.database.utils.runCatching
import com.j256.ormlite.dao.Dao
import io.reactivex.Single

class AccountDaoImpl private constructor(private val ormDao: Dao<AccountDBO, Int>) : AccountDao {

    override fun create(accountDBO: AccountDBO?): AccountDBO? {
        // A null argument returns null without touching the table. Otherwise the same object is
        // returned, whatever the create call did.
        if (accountDBO == null) return null
        runCatching({ ormDao.create(accountDBO) }, { })
        return accountDBO
    }

    // Removes every stored account, not only the given one.
    override fun delete(dbo: AccountDBO?) {
        if (dbo == null) return
        runCatching({ ormDao.delete(ormDao.queryForAll()) }, { })
    }

    override fun deleteAccountsAll(): Boolean {
        // The result is true only when rows were found and the delete returned before isSuccess
        // was set. An empty table gives false.
        var isSuccess = false
        runCatching({
            val allSettings = ormDao.queryForAll()
            if (!allSettings.isNullOrEmpty()) {
                ormDao.delete(allSettings)
                isSuccess = true
            }
        }, { })
        return isSuccess
    }


    override fun getAccountSingle(): Single<AccountDBO> =
        Single.create<AccountDBO> { emitter ->
            runCatching({
                val dbo = ormDao.queryBuilder().queryForFirst()
                // An empty table ends with NoSuchElementException.
                if (dbo != null) emitter.onSuccess(dbo)
                else emitter.onError(NoSuchElementException("No account stored"))
            }, { emitter.onError(it) })
        }


    override fun getUserInfoSingle(): Single<UserInfoDBO> =
        Single.create<UserInfoDBO> { emitter ->
            runCatching({
                // A missing account yields empty strings. For example, first name "Ann" with a
                // null last name gives "Ann " and then "Ann" after trimming.
                val dbo = queryForFirst()
                val firstName = dbo?.firstName ?: ""
                val lastName = dbo?.lastName ?: ""
                val email = dbo?.email ?: ""

                val fullName = "$firstName $lastName".trim()

                emitter.onSuccess(UserInfoDBO(fullName, email.trim()))
            }, { emitter.onError(it) })
        }


    override fun queryForFirst(): AccountDBO? {
        var account: AccountDBO? = null
        runCatching({
            account = ormDao.queryBuilder().queryForFirst()
        }, { })
        return account
    }

    override fun setFacebookId(biltId: String?, facebookId: String?) {
        runCatching({
            val account = ormDao.updateBuilder()
            // The update applies to every row whose user_id equals biltId.
            account.where().eq("user_id", biltId)
            account.updateColumnValue("fb_token", facebookId)
            account.update()
        }, { })
    }

    override fun updateName(biltId: Int, userFirstName: String?, userLastName: String?) {
        runCatching({
            val account = ormDao.updateBuilder()
            account.where().eq("user_id", biltId)
            account.updateColumnValue("last_name", userLastName)
            account.updateColumnValue("first_name", userFirstName)
            account.update()
        }, { })
    }


    companion object {
        private var instance: AccountDaoImpl? = null

        /**
         * Only the ormDao from the first call is kept, and later calls ignore their argument.
         */
        internal fun getInstance(ormDao: Dao<AccountDBO, Int>): AccountDaoImpl {
            var impl = instance
            if (impl == null) {
                impl = AccountDaoImpl(ormDao)
                instance = impl
            }
            return impl
        }
    }

}
