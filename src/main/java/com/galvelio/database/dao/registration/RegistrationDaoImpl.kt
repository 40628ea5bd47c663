/*
 * Implements RegistrationDao on an ORMLite Dao keyed by Int. Completable and Single work runs
 * inside create blocks, so nothing reaches the database until subscription. Both lookups by model
 * integration id load every row and filter in memory on the auto-refreshed product. Failures
 * surface differently per method: Completables call onError, getAllByModelIntegrationId emits a
 * Failure value, getCachedByModelIntegrationId returns an empty list, and createSuspend returns a
 * failed Result.
 */
package com.galvelio.database.dao.registration

import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.utils.DBOResult
import com.galvelio.database.utils.Empty
import com.galvelio.database.utils.Failure
import com.galvelio.database.utils.Success
import com.j256.ormlite.dao.Dao
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import com.galvelio.database.utils.catching
import java.util.concurrent.atomic.AtomicBoolean

class RegistrationDaoImpl(private val ormDao: Dao<RegistrationDBO, Int>) : RegistrationDao {

    override fun createIfNotExist(registrationDBO: RegistrationDBO): Completable {
        return Completable.create { emitter ->
            catching({
                // Scans every stored row and compares it through RegistrationDBO.equals, which
                // uses the serial or else DATE_CODE; the new row is inserted only when no row
                // matches.
                val list = ormDao.queryForAll()
                // Holds the match flag so the forEach lambda can set it.
                val hasRegistration = AtomicBoolean(false)
                list.forEach {
                    if (it == registrationDBO) {
                        hasRegistration.set(true)
                    }
                }
                if (!hasRegistration.get()) ormDao.create(registrationDBO)
                emitter.onComplete()
            }, {
                emitter.onError(it)
            })
        }
    }

    override suspend fun createSuspend(registrationDBO: RegistrationDBO): Result<Unit> {
        // runCatching turns an exception from create into Result.failure. No dispatcher switch
        // happens here, so create runs on the calling coroutine's thread.
        return runCatching {
            ormDao.create(registrationDBO)
        }
    }

    override fun deleteByProduct(productDBO: ProductDBO): Completable {
        return Completable.create { emitter ->
            catching({
                // Deletes every row whose product_id column equals the given product's id; the
                // stream completes even when no row matched.
                ormDao.deleteBuilder().apply {
                    where().eq(RegistrationDBO.FIELD_FIELD_FK_PRODUCT, productDBO)
                }.delete()

                emitter.onComplete()
            }, {
                emitter.onError(it)
            })
        }
    }

    override fun create(registrationDBO: RegistrationDBO) {
        // Nothing is returned, so the caller gets no signal of whether the insert succeeded.
        catching {
            ormDao.create(registrationDBO)
        }
    }

    override fun getAllByModelIntegrationId(modelIntegrationId: String)
        : Single<DBOResult<List<RegistrationDBO>>> {
        return Single.create { emitter ->
            val list = arrayListOf<RegistrationDBO>()

            catching({
                val listTmp = ormDao.queryForAll()

                listTmp.forEach {
                    // Rows with no product, or a product with another id, are skipped; the check
                    // depends on foreignAutoRefresh having loaded the product.
                    if (it.productDBO?.modelIntegrationId == modelIntegrationId) {
                        list.add(it)
                    }
                }

                // No match gives Empty rather than Success with an empty list, so subscribers can
                // tell "none found" apart from found rows.
                if (list.isNotEmpty()) {
                    emitter.onSuccess(Success(list))
                } else {
                    emitter.onSuccess(Empty)
                }
            }, {
                // Errors are emitted through onSuccess as Failure, so this Single does not
                // terminate with onError from the handler.
                emitter.onSuccess(Failure(it))
            })
        }
    }

    override fun deleteAccountRegistrations(): Completable {
        return Completable.create { emitter ->
            catching({
                // Removes only the rows whose account flag is true; all other registrations stay.
                ormDao.deleteBuilder().apply {
                    where().eq(RegistrationDBO.FIELD_REGISTRATION_WITH_ACCOUNT, true)
                }.delete()

                emitter.onComplete()
            }, {
                emitter.onError(it)
            })
        }
    }

    override fun getCachedByModelIntegrationId(modelIntegrationId: String)
            : List<RegistrationDBO> {
        // Runs synchronously, and any Throwable, including a query failure, yields an empty list,
        // the same as having no matching rows.
        return try {
            ormDao.queryForAll().filter {
                it.productDBO?.modelIntegrationId == modelIntegrationId
            }
        } catch (e: Throwable) {
            emptyList()
        }
    }
}
