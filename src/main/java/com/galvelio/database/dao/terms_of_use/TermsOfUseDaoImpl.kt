/*
 * Implements terms-of-use storage over ORMLite and matches rows by the tokenId column. The
 * reactive methods do their work inside Single.create or Completable.create, so the database is
 * touched only on subscription. Any error caught by AppUtils.catching is passed to
 * emitter.onError.
 */
package com.galvelio.database.dao.terms_of_use

import com.galvelio.database.dao.access_key.AccessKeyDBO
import com.j256.ormlite.dao.Dao
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import com.galvelio.database.utils.DatabaseUtils as AppUtils

class TermsOfUseDaoImpl(private val ormDao: Dao<TermsOfUseDBO, Int>) :
    TermsOfUseDao {

    /**
     * result stays null unless the query in the catching block assigns it, and queryForFirst gives
     * null when no row matches.
     */
    override fun getTermsOfUseByTokenId(tokenId: String): TermsOfUseDBO? {
        var result: TermsOfUseDBO? = null
        AppUtils.catching(
            {
                result = ormDao.queryBuilder()
                    .where()
                    .eq(TermsOfUseDBO.FIELD_TOKEN_ID, tokenId)
                    .queryForFirst()
            })
        return result
    }

    /**
     * Copies only the terms file id and display name from the access key onto the row with the
     * same token id. Other columns keep their values, and if no row matches, nothing changes but
     * the Completable still completes.
     */
    override fun updateTermsOfUseByAccessKey(accessKeyDBO: AccessKeyDBO) =
        Completable.create { emitter ->
            AppUtils.catching({
                val updateBuilder = ormDao.updateBuilder()
                updateBuilder.apply {
                    where().eq(TermsOfUseDBO.FIELD_TOKEN_ID, accessKeyDBO.tokenId)
                    updateColumnValue(
                        TermsOfUseDBO.FIELD_TERMS_OF_USE_EXTERNAL_FILE_ID,
                        accessKeyDBO.termsOfUseExternalFileId
                    )
                    updateColumnValue(
                        TermsOfUseDBO.FIELD_TERMS_OF_USE_DISPLAY_NAME,
                        accessKeyDBO.termsOfUseDisplayName
                    )
                }
                updateBuilder.update()
                emitter.onComplete()
            }, {
                emitter.onError(it)
            })
        }

    override fun getTermsOfUseByTokenIdRx(tokenId: String): Single<TermsOfUseDBO> =
        Single.create { emitter ->
            AppUtils.catching({
                val result = ormDao.queryBuilder()
                    .where()
                    .eq(TermsOfUseDBO.FIELD_TOKEN_ID, tokenId)
                    .queryForFirst()
                emitter.onSuccess(result)
            }, {
                emitter.onError(it)
            })
        }

    /**
     * A delete builder with no where clause removes every row in the table.
     */
    override fun deleteAllTermsOfUse(): Completable = Completable.create { emitter ->
        AppUtils.catching({
            ormDao.deleteBuilder().delete()
            emitter.onComplete()
        }, {
            emitter.onError(it)
        })
    }


    /**
     * Inserts the row only if none with its id exists, then overwrites the consent date, expiry
     * date and acceptance for that token. File id and display name are taken from the argument
     * only on insert: for a stored row with display name A, passing display name B leaves A in
     * place.
     */
    override fun createOrUpdateTermsOfUse(termsOfUseDBO: TermsOfUseDBO): Completable =
        Completable.create { emitter ->
            AppUtils.catching({
                ormDao.createIfNotExists(termsOfUseDBO)
                val updateBuilder = ormDao.updateBuilder()
                updateBuilder.apply {
                    where().eq(TermsOfUseDBO.FIELD_TOKEN_ID, termsOfUseDBO.tokenId)
                    updateColumnValue(
                        TermsOfUseDBO.FIELD_CONSENT_DATE,
                        termsOfUseDBO.consentDate
                    ).updateColumnValue(
                        TermsOfUseDBO.FIELD_EXPIRY_DATE,
                        termsOfUseDBO.expiryDate
                    ).updateColumnValue(
                        TermsOfUseDBO.FIELD_IS_ACCEPTED,
                        termsOfUseDBO.isAccepted
                    )
                }
                updateBuilder.update()
                emitter.onComplete()
            }, {
                emitter.onError(it)
            })
        }
}
