/*
 * Stores and reads terms-of-use records through an ORMLite DAO, matching rows by the tokenId
 * column. Writes and the reactive read are wrapped in RxJava Completable or Single sources, so no
 * database work runs until something subscribes, and failures are passed to onError. The companion
 * object hands out one shared instance, which keeps the DAO from the first getInstance call.
 */
package com.galvelio.database.termsofuse

import com.galvelio.database.accesskey.AccessKeyEntity
import com.galvelio.database.utils.runCatching
import com.j256.ormlite.dao.Dao
import io.reactivex.Completable
import io.reactivex.Single

class TermsOfUseDaoImpl private constructor(private val ormDao: Dao<TermsOfUseDBO, Int>) : TermsOfUseDao {

    companion object {
        private var instance: TermsOfUseDaoImpl? = null

        /**
         * The DAO argument only matters on the first call; later calls return the existing
         * instance and ignore it.
         */
        internal fun getInstance(ormDao: Dao<TermsOfUseDBO, Int>): TermsOfUseDaoImpl {
            if (instance == null) {
                instance = TermsOfUseDaoImpl(ormDao)
            }
            return instance as TermsOfUseDaoImpl
        }
    }

    override fun createOrUpdateTermsOfUse(termsOfUseDBO: TermsOfUseDBO): Completable {
        return Completable.create {
            runCatching({
                // The insert is skipped when a row with the same id already exists; the update
                // then writes the three columns on every row matching tokenId.
                ormDao.createIfNotExists(termsOfUseDBO)
                ormDao.updateBuilder().apply {
                    where().eq("tokenId", termsOfUseDBO.tokenId)
                    updateColumnValue("consentDate", termsOfUseDBO.consentDate)
                    updateColumnValue("expiryDate", termsOfUseDBO.expiryDate)
                    updateColumnValue("isAccepted", termsOfUseDBO.isAccepted)
                }.update()
                it.onComplete()
            }, { t ->
                it.onError(t)
            })
        }
    }

    override fun deleteAllTermsOfUse(): Completable {
        return Completable.create {
            runCatching({
                // With no where clause, this delete removes every row in the table.
                ormDao.deleteBuilder().delete()
                it.onComplete()
            }, { t ->
                it.onError(t)
            })
        }
    }

    // Failures are ignored; null is returned when the query fails.
    override fun getTermsOfUseByTokenId(tokenId: String): TermsOfUseDBO? {
        var result: TermsOfUseDBO? = null
        runCatching({
            result = ormDao.queryBuilder().where().eq("tokenId", tokenId).queryForFirst()
        }, {
        })
        return result
    }

    override fun getTermsOfUseByTokenIdRx(tokenId: String): Single<TermsOfUseDBO> {
        return Single.create {
            runCatching({
                it.onSuccess(ormDao.queryBuilder().where().eq("tokenId", tokenId)
                    .queryForFirst())
            }, { t ->
                it.onError(t)
            })
        }
    }

    override fun updateTermsOfUseByAccessKey(accessKeyEntity: AccessKeyEntity): Completable {
        return Completable.create {
            runCatching({
                // Only stored rows are changed; if none match, nothing is inserted and the
                // Completable still completes.
                ormDao.updateBuilder().apply {
                    where().eq("tokenId", accessKeyEntity.getAccessKeyId())
                    updateColumnValue("termsOfUseExternalFileId", accessKeyEntity.termsOfUseExternalFileId)
                    updateColumnValue("termsOfUseDisplayName", accessKeyEntity.termsOfUseDisplayName)
                }.update()
                it.onComplete()
            }, { t ->
                it.onError(t)
            })
        }
    }
}
