/*
 * Reads, inserts, updates and deletes social-sharing rows through an ORMLite Dao, matching rows by
 * the product_integration_id column. Each method except removeSocialSharing wraps its work in an
 * RxJava Single or Completable, so the database call runs on subscription. The companion's
 * getInstance hands out the one shared instance. Each operation runs inside runCatching, and each
 * method routes a failure its own way: as an Error value, as a stream error, or to an empty
 * handler.
 */
package com.galvelio.database.socialsharing

import com.galvelio.database.utils.DatabaseUtils
import com.galvelio.database.utils.DBOResponse
import com.galvelio.database.utils.Empty
import com.galvelio.database.utils.Error
import com.galvelio.database.utils.Success
import com.galvelio.database.utils.runCatching
import com.j256.ormlite.dao.Dao
import io.reactivex.Completable
import io.reactivex.Single
import java.sql.SQLException

internal class SocialSharingDaoImpl private constructor(
    private val ormDao: Dao<SocialSharingDBO, Int>,
) : SocialSharingDao {

    override fun getByProductIntegrationId(productIntegrationId: String): Single<DBOResponse<SocialSharingDBO>> =
        Single.create { emitter ->
            runCatching({
                // queryForFirst yields the first matching row or null, so if several rows share
                // the id, only one is returned.
                val item = ormDao.queryBuilder().where().eq("product_integration_id", productIntegrationId).queryForFirst()
                if(item != null) {
                    emitter.onSuccess(Success(item))
                } else {
                    // A missing row is reported as Empty rather than an error, which lets
                    // subscribers tell absence apart from a failed query.
                    emitter.onSuccess(Empty)
                }
            }, {
                // Only SQL failures are reported to the subscriber
                when (it) {
                    is SQLException -> emitter.onSuccess(Error(it))
                }
            })
        }

    override fun updateByProductIntegrationId(
        productIntegrationId: String,
        qrCodePath: String,
    ): Completable = Completable.create { emitter ->
        runCatching({
            val updateBuilder = ormDao.updateBuilder().apply {
                where().eq("product_integration_id", productIntegrationId)
                // Only qr_code_internal_url is rewritten; if no row matches, the update changes
                // nothing and the Completable still completes.
                updateColumnValue("qr_code_internal_url", qrCodePath)
            }
            updateBuilder.update()
            emitter.onComplete()

        },
            { emitter.onError(it) })
    }

    override fun save(socialSharingDBO: SocialSharingDBO): Completable = Completable.create { emitter ->
        runCatching({
            // Insert the row if missing, then refresh its link and external QR code id
            var existing = ormDao.queryBuilder().where().eq("product_integration_id", socialSharingDBO.productIntegrationId).queryForFirst()
            if(existing == null) {
                // A new row is inserted whole, and the update below then rewrites link and
                // qr_code_external_id on every row with that id, so an existing row takes the new
                // values while its other columns keep their stored values.
                ormDao.create(socialSharingDBO)
            }
            ormDao.updateBuilder().apply {
                where().eq("product_integration_id", socialSharingDBO.productIntegrationId)
                updateColumnValue("link", socialSharingDBO.link)
                updateColumnValue("qr_code_external_id", socialSharingDBO.qrCodeExternalId)
            }.update()
            emitter.onComplete()
        },
        { emitter.onError(it) })
    }

    /**
     * Runs synchronously on the caller's thread and returns nothing, so the caller gets no signal
     * of success or failure.
     */
    override fun removeSocialSharing(productIntegrationId: String) {
        runCatching({
            val deleteBuilder = ormDao.deleteBuilder()
            deleteBuilder.where().eq("product_integration_id", productIntegrationId)
            deleteBuilder.delete()
        },
        {})
    }

    override fun removeSocialSharingRx(productIntegrationId: String): Completable = Completable.create { emitter ->
        runCatching({
            // An empty id completes at once without issuing any delete.
            if (productIntegrationId.isEmpty()) {
                DatabaseUtils.biltLogger().d("removeSocialSharingRx: productIntegrationId is empty")
                emitter.onComplete()
            } else {
                val deleteBuilder = ormDao.deleteBuilder()
                deleteBuilder.where().eq("product_integration_id", productIntegrationId)
                deleteBuilder.delete()
                emitter.onComplete()
            }
        },
            { emitter.onError(it) })
    }

    internal companion object {
        private var instance: SocialSharingDao? = null

        /**
         * Only the first call's ormDao is kept; later calls get that same instance whatever dao
         * they pass.
         */
        internal fun getInstance(ormDao: Dao<SocialSharingDBO, Int>): SocialSharingDao {
            if (instance == null) {
                instance = SocialSharingDaoImpl(ormDao)
            }
            return instance!!
        }
    }
}
