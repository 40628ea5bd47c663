/*
 * Declares terms-of-use storage keyed by token id: a nullable blocking lookup, a Single lookup,
 * and Completable writes that update, upsert or clear rows.
 */
package com.galvelio.database.dao.terms_of_use

import com.galvelio.database.dao.access_key.AccessKeyDBO
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface TermsOfUseDao {
    fun getTermsOfUseByTokenId(tokenId: String): TermsOfUseDBO?
    fun updateTermsOfUseByAccessKey(accessKeyDBO: AccessKeyDBO): Completable
    fun getTermsOfUseByTokenIdRx(tokenId: String): Single<TermsOfUseDBO>
    fun deleteAllTermsOfUse(): Completable
    fun createOrUpdateTermsOfUse(termsOfUseDBO: TermsOfUseDBO): Completable
}
