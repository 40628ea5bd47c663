/*
 * Declares storage operations for access keys, offering some reads both as blocking calls and as
 * RxJava Single, with Completable for batch writes and bulk deletes.
 */
package com.galvelio.database.dao.access_key

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import androidx.room.RawQuery

interface AccessKeyDao {
    fun createOrUpdate(list: List<AccessKeyDBO>): Completable

    @RawQuery
    fun getAllActiveTokenSHA(): List<String>

    fun getAllUnSecuredAccessKeys(): Single<List<AccessKeyDBO>>

    @RawQuery
    fun queryForAll(): List<AccessKeyDBO>

    /**
     * Clears the stored keys and writes the given list in their place.
     */
    fun deleteAllAndSave(list: List<AccessKeyDBO>): Completable

    fun deleteTokenById(id: String)

    fun queryForAllActive(): List<AccessKeyDBO>

    fun getSecuredProductsId(): List<Int>

    fun queryForAllRx(): Single<List<AccessKeyDBO>>

    fun getAllActiveTokenSHARx(): Single<List<String>>

    fun getTokensByProductId(productId: Int): List<AccessKeyDBO>

    fun checkIfTokenExists(id: String): Single<Boolean>

    fun deleteAllAccessKeySecuredTokens(): Completable
}
