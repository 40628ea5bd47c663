/*
 * Wraps the shared account DAO from Services in a lazily created singleton and adds one side
 * effect: when deleting all accounts succeeds, the model's outdated product count is reset to
 * zero.
 */
package com.galvelio.mobile.persistance

import com.galvelio.database.dao.account.AccountDBO
import com.galvelio.mobile.model.Services

class AccountDAOWrapper private constructor() {
    fun deleteAccountsAll() {
        val deletedResult = Services.accountDao.deleteAccountsAll()
        if (deletedResult) {
            Services.model.outdatedProducts = 0
        }
    }

    fun queryForFirst(): AccountDBO? {
        return Services.accountDao.queryForFirst()
    }

    companion object {
        private var instance: AccountDAOWrapper? = null

        fun getInstance(): AccountDAOWrapper {
            val localInstance = instance
            if (localInstance != null) {
                return localInstance
            }
            instance = AccountDAOWrapper()
            return instance!!
        }
    }
}
