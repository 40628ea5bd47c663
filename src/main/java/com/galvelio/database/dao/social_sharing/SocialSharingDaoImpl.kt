/*
 * Runs social sharing reads and writes through an ORMLite Dao, and every query selects rows by the
 * product_integration_id column. Remove, save and update go from the public method through a
 * private wrapper that hands a run* helper to DatabaseUtils.catching, and the run* helper builds
 * and executes the ORMLite query. Rx remove, save and update do the work on each subscription and
 * complete once the wrapper returns; suspend variants call the same blocking wrappers directly.
 */
package com.galvelio.database.dao.social_sharing

import app.crashreport.BiltLogger
import app.crashreport.BiltLoggers
import com.galvelio.database.utils.DatabaseUtils
import com.galvelio.database.utils.DBOResult
import com.galvelio.database.utils.Empty
import com.galvelio.database.utils.Failure
import com.galvelio.database.utils.Success
import com.j256.ormlite.dao.Dao
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import java.sql.SQLException

class SocialSharingDaoImpl constructor(private val ormDao: Dao<SocialSharingDBO, Int>) : SocialSharingDao {
    override fun getByProductIntegrationId(productIntegrationId: String): Single<DBOResult<SocialSharingDBO>> =
        Single.create { emitter ->
            DatabaseUtils.catching({
                // queryForFirst yields the first matching row or null; no row is reported as
                // Empty, not as an error.
                val dbo: SocialSharingDBO? = ormDao.queryBuilder()
                    .where()
                    .eq(SocialSharingDBO.FIELD_PRODUCT_INTEGRATION_ID, productIntegrationId)
                    .queryForFirst()
                if (dbo != null) emitter.onSuccess(Success(dbo))
                else emitter.onSuccess(Empty)
            }) {
                if (it is SQLException) emitter.onSuccess(Failure(it))
            }
        }

    override suspend fun getByProductIntegrationIdNew(productIntegrationId: String): DBOResult<SocialSharingDBO> {
        // Errors are logged. An SQLException is reported as Failure, any other error as Empty.
        return runCatching {
            // The return in getOrElse leaves the function on failure, so the ?.let chain below
            // sees only a successful result, where null becomes Empty.
            ormDao.queryBuilder().where().eq(SocialSharingDBO.FIELD_PRODUCT_INTEGRATION_ID, productIntegrationId)
                .queryForFirst()
        }.onFailure {
            (BiltLoggers.getBiltLogger() as BiltLogger)
                .e(it)
        }.getOrElse { return if (it is SQLException) Failure(it) else Empty }
            ?.let { Success(it) }
            ?: Empty
    }

    /**
     * Deletes every row with this product integration id, not only the first; with no match
     * nothing changes.
     */
    override fun removeSocialSharing(productIntegrationId: String) {
        DatabaseUtils.catching({ runRemoveSocialSharing(productIntegrationId) })
    }

    override fun removeSocialSharingRx(productIntegrationId: String): Completable =
        Completable.create { emitter -> runRemoveSocialSharingRx(productIntegrationId, emitter) }

    /**
     * Calls the blocking delete directly; nothing here switches dispatcher, so the caller picks
     * the thread.
     */
    override suspend fun removeSocialSharingSuspend(productIntegrationId: String) {
        removeSocialSharing(productIntegrationId)
    }

    override fun saveRx(socialSharingDBO: SocialSharingDBO): Completable =
        Completable.create { emitter -> runSaveRx(socialSharingDBO, emitter) }

    override suspend fun saveSuspend(socialSharingDBO: SocialSharingDBO) {
        save(socialSharingDBO)
    }

    override fun updateByProductIntegrationIdRx(productIntegrationId: String, qrCodePath: String): Completable =
        Completable.create { emitter ->
            runUpdateByProductIntegrationIdRx(
                productIntegrationId,
                qrCodePath,
                emitter
            )
        }

    override suspend fun updateQrCodePathByProductIntegrationId(productIntegrationId: String, qrCodePath: String) {
        updateByProductIntegrationId(productIntegrationId, qrCodePath)
    }

    private fun runRemoveSocialSharing(productIntegrationId: String) {
        val deleteBuilder = ormDao.deleteBuilder()
        // The where clause must be set before delete(): an ORMLite DeleteBuilder without one
        // deletes every row.
        deleteBuilder.where().eq(SocialSharingDBO.FIELD_PRODUCT_INTEGRATION_ID, productIntegrationId)
        deleteBuilder.delete()
    }

    private fun runRemoveSocialSharingRx(productIntegrationId: String, emitter: CompletableEmitter) {
        removeSocialSharing(productIntegrationId)
        emitter.onComplete()
    }

    private fun save(sharingDBO: SocialSharingDBO) {
        DatabaseUtils.catching({ runSave(sharingDBO) })
    }

    // Inserts a new row, or updates link and external QR code id of the row with the same product integration id.
    private fun runSave(sharingDBO: SocialSharingDBO) {
        val dbo: SocialSharingDBO? = ormDao.queryBuilder()
            .where()
            .eq(SocialSharingDBO.FIELD_PRODUCT_INTEGRATION_ID, sharingDBO.productIntegrationId)
            .queryForFirst()
        // Example: a stored row with link L1, external id E1 and URL U1, saved again with L2, E2
        // and U2, ends as L2, E2, U1; only a newly created row takes qrCodeInternalUrl from the
        // argument.
        if (dbo == null) {
            ormDao.create(sharingDBO)
        } else {
            val update = ormDao.updateBuilder()
            update
                .where()
                .eq(SocialSharingDBO.FIELD_PRODUCT_INTEGRATION_ID, sharingDBO.productIntegrationId)
            update.updateColumnValue(SocialSharingDBO.FIELD_LINK, sharingDBO.link)
            update.updateColumnValue(SocialSharingDBO.FIELD_QR_CODE_EXTERNAL_ID, sharingDBO.qrCodeExternalId)
            update.update()
        }
    }

    private fun runSaveRx(sharingDBO: SocialSharingDBO, emitter: CompletableEmitter) {
        save(sharingDBO)
        emitter.onComplete()
    }

    private fun updateByProductIntegrationId(productIntegrationId: String, qrCodeFilePath: String) {
        DatabaseUtils.catching({ runUpdateByProductIntegrationId(productIntegrationId, qrCodeFilePath) })
    }

    private fun runUpdateByProductIntegrationId(productIntegrationId: String, qrCodeFilePath: String) {
        val update = ormDao.updateBuilder()
        update.where()
            .eq(SocialSharingDBO.FIELD_PRODUCT_INTEGRATION_ID, productIntegrationId)
        // Only the internal QR code URL changes, on every matching row; with no match nothing is
        // inserted, so the path is kept only after a save created the row.
        update.updateColumnValue(SocialSharingDBO.FIELD_QR_CODE_INTERNAL_URL, qrCodeFilePath)
        update.update()
    }

    private fun runUpdateByProductIntegrationIdRx(
        productIntegrationId: String,
        qrCodeFilePath: String,
        emitter: CompletableEmitter
    ) {
        // Runs on each subscription; onComplete follows once the update wrapper returns.
        updateByProductIntegrationId(productIntegrationId, qrCodeFilePath)
        emitter.onComplete()
    }
}
