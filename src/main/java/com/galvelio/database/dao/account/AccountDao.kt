/*
 * Operations on the stored account record: create, fetch, delete all, rename.
 */
package com.galvelio.database.dao.account

interface AccountDao {
    fun create(accountDBO: AccountDBO?)
    fun deleteAccountsAll()
    fun getAccount(): AccountDBO?
    fun updateName(userFirstName: String?, userLastName: String?)
}
