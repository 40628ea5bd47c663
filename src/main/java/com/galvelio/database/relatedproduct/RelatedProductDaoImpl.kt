/*
 * Provides one shared DAO for related products. It wraps an ORMLite Dao and filters every
 * operation by parent integration id. Reads return a Single, saves return a Completable, and
 * deletes run synchronously.
 */
package com.galvelio.database.relatedproduct

import com.galvelio.database.BiltDatabase
import com.galvelio.database.relatedproduct.RelatedProductDBO.Companion.FIELD_PARENT_INTEGRATION_ID
import com.galvelio.database.utils.runCatching
import com.j256.ormlite.dao.Dao
import io.reactivex.Completable
import io.reactivex.Single

class RelatedProductDaoImpl private constructor(private val ormDao: Dao<RelatedProductDBO, Int>) :
    RelatedProductDao {

    companion object {

        private var instance: RelatedProductDao? = null

        /**
         * Once an instance is cached, the argument is ignored. It only takes effect on the first
         * call or after clearInstance.
         */
        internal fun getInstance(ormDao: Dao<RelatedProductDBO, Int>): RelatedProductDao {
            return instance ?: RelatedProductDaoImpl(ormDao)
                .also { instance = it }
        }
    }

    override fun clearInstance() {
        instance = null
    }

    override fun deleteByParentIntegrationId(parentIntegrationId: String) {
        // The failure lambda is empty, so a failed delete gives the caller no signal.
        runCatching({
            val builder = ormDao.deleteBuilder()
            builder.where().eq(FIELD_PARENT_INTEGRATION_ID, parentIntegrationId)
            builder.delete()
        }, {
        })
    }

    override fun getByParentIntegrationId(parentIntegrationId: String): Single<List<RelatedProductDBO>> {
        return Single.create { emitter ->
            runCatching({
                val result =
                    ormDao.queryBuilder().where().eq(FIELD_PARENT_INTEGRATION_ID, parentIntegrationId).query()
                // An empty match is sent as an error rather than an empty list, so subscribers
                // must read that error as meaning no related products.
                if (result!!.isNotEmpty()) {
                    emitter.onSuccess(result)
                } else {
                    emitter.onError(IllegalArgumentException("There are no related projects with parentId:$parentIntegrationId"))
                }
            }, {
                emitter.onError(it)
            })
        }
    }

    override fun saveAll(projects: List<RelatedProductDBO>): Completable {
        return Completable.create { emitter ->
            if (projects.isEmpty()) {
                emitter.onComplete()
            } else {
                BiltDatabase.callInTransaction {
                    val builder = ormDao.deleteBuilder()
                    // Only the first item's parent is cleared. For example, saving items for
                    // parents A and B deletes only the old rows of A.
                    builder.where().eq(FIELD_PARENT_INTEGRATION_ID, projects.first().parentIntegrationId)
                    builder.delete()
                    projects.forEach {
                        ormDao.createIfNotExists(it)
                    }
                    emitter.onComplete()
                }
            }
        }
    }
}
