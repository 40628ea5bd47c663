/*
 * Singleton data access for stored Account rows, working through the ORMLite DAO and the query or
 * update builders that getAccountDao returns. Reads come back either as a nullable Account or as
 * an RxJava Single. Writes catch SQLException instead of passing it to the caller. Both delete
 * paths also reset outdatedProducts on Services.model, so that counter is cleared together with
 * the account.
 */
package com.galvelio.mobile.persistance.dao

import com.galvelio.mobile.model.Services
import com.galvelio.mobile.model.entities.Account
import com.galvelio.mobile.model.entities.UserInfo
import com.galvelio.mobile.persistance.dao.base.GenericDao
import io.reactivex.Single as y
import java.sql.SQLException

object AccountDaoImpl : GenericDao<Account, Int>(), AccountDao {

    /**
     * A null entity gives null back. Otherwise the same instance is returned after the insert
     * attempt, even when an SQLException was caught.
     */
    fun create(entity: Account?): Account? {
        if (entity == null) return null
        try {
            getAccountDao().create(entity)
            return entity

        } catch (e: SQLException) {
            showException(e)
        }
        return entity
    }

    // Removes every stored account, not only the given one
    fun delete(entity: Account?) {
        // The argument is checked only for null; its fields play no part in what gets deleted.
        if (entity == null) return

        try {

            val model = Services.model

            // The counter is reset before the query, so it is zeroed even if the delete then
            // throws.
            model.outdatedProducts = 0

            val list = getAccountDao().queryForAll()
            getAccountDao().delete(list)
        } catch (e: SQLException) {
            showException(e)
        }
    }

    /**
     * Unlike delete, this resets the counter only when at least one account exists.
     */
    fun deleteAccountsAll() {
        try {
            val list = getAccountDao().queryForAll()
            if (list != null && !list.isEmpty()) {
                val model = Services.model
                model.outdatedProducts = 0
                getAccountDao().delete(list)
            }
        } catch (e: SQLException) {
            showException(e)
        }
    }


    /**
     * runCatching turns any Throwable into null and skips showException, while queryForFirst
     * catches only SQLException and reports it.
     */
    override fun getAccount(): Account? = runCatching {
        getAccountDao().queryBuilder().queryForFirst()
    }.getOrNull()


    /**
     * With no stored account the Single ends with NoSuchElementException.
     */
    override fun getAccountSingle(): y<Account> {
        // The work runs on each subscription, so every subscriber gets a fresh query.
        return y.create { emitter ->
            try {
                val list = getAccountDao().queryBuilder().queryForFirst()
                if (list != null) {
                    emitter.onSuccess(list)
                } else {
                    emitter.onError(NoSuchElementException("No account stored"))
                }
            } catch (e: SQLException) {
                // The error reaches the subscriber before showException is called.
                emitter.onError(e)
                showException(e)
            }
        }
    }

    /**
     * Never emits an error: a failed or empty query leaves all three strings empty, so the result
     * is UserInfo("", "").
     */
    override fun getUserInfoSingle(): y<UserInfo> {
        return y.create { emitter ->
            val account = queryForFirst()

            var first = ""
            var second = ""
            var last = ""
            // Here second holds the last name and last holds the email.
            if (account != null) {
                first = account.firstName
                second = account.lastName
                last = account.email
            }
            // Trimming removes the joining space when a part is blank; for example, "Ana" and ""
            // give "Ana".
            val name = "$first $second".trim()
            val lastName = last.trim()
            emitter.onSuccess(UserInfo(name, lastName))
        }
    }

    /**
     * Returns null both when the table is empty and after a reported SQLException.
     */
    fun queryForFirst(): Account? = try {
        getAccountDao().queryBuilder().queryForFirst()
    } catch (e: SQLException) {
        showException(e)
        null
    }

    /**
     * Sets fb_token to idSocial on rows whose user_id equals id. If no row matches, nothing
     * changes. A failure is only printed.
     */
    fun setFacebookId(id: String?, idSocial: String?) {
        try {
            val updateBuilder = getAccountDao().updateBuilder()
            updateBuilder.where().eq("user_id", id)
            updateBuilder.updateColumnValue("fb_token", idSocial)
            updateBuilder.update()
        } catch (e: SQLException) {
            e.printStackTrace()
        }
    }

    /**
     * Both name columns change in a single UPDATE for the rows matching user_id.
     */
    fun updateName(id: Int, firstName: String?, lastName: String?) {
        try {
            val updateBuilder = getAccountDao().updateBuilder()
            updateBuilder.where().eq("user_id", id)
            updateBuilder.updateColumnValue("last_name", lastName)
            updateBuilder.updateColumnValue("first_name", firstName)
            updateBuilder.update()
        } catch (e: SQLException) {
            e.printStackTrace()
        }
    }
}
