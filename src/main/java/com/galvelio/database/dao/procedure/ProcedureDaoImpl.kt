/*
 * Reads, creates, updates and deletes procedure rows through ORMLite DAOs taken from the shared
 * database. Most lookups join the procedure table to the product table, so a procedure is found
 * through its owning product. Most operations run their work inside catching. The plain methods
 * return whatever the block managed to assign, giving null, an empty list or -1 when it does not
 * finish, while the Single variant routes failures to onError. No state is kept between calls
 * beyond the database handle.
 */
package com.galvelio.database.dao.procedure

import com.galvelio.database.OrmLiteBiltDatabase
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.utils.DBOResult
import com.galvelio.database.utils.Empty
import com.galvelio.database.utils.Success
import com.j256.ormlite.dao.Dao
import io.reactivex.rxjava3.core.Single
import com.galvelio.database.utils.catching

class ProcedureDaoImpl(private val database: OrmLiteBiltDatabase) : ProcedureDao {
    /**
     * Declared with a getter, so the DAO is fetched from the database on every access rather than
     * stored in a field.
     */
    private val procedureDao: Dao<ProcedureDBO, Int>
        get() = database.getDao(ProcedureDBO::class.java)

    private val productDao: Dao<ProductDBO, Int>
        get() = database.getDao(ProductDBO::class.java)

    /**
     * createIfNotExists returns the stored row when one with the same id already exists, and
     * otherwise inserts and returns the argument. Null comes back if the block stops before
     * assigning.
     */
    override fun create(procedureDBO: ProcedureDBO): ProcedureDBO? {
        var created: ProcedureDBO? = null
        catching {
            created = procedureDao.createIfNotExists(procedureDBO)
        }
        return created
    }

    override fun deleteByProductId(productId: Int) {
        catching {
            // Loads every procedure, filters in memory and issues one delete per match. Procedures
            // without a product are skipped, because the safe call yields null, which never equals
            // an Int.
            procedureDao.queryForAll().forEach {
                if (it.productDBO?.productId == productId) {
                    procedureDao.delete(it)
                }
            }
        }
    }

    override suspend fun getByProductIntegrationIdProcedureId(productIntegrationId: String, procedureId: Int): ProcedureDBO? {
        var result: ProcedureDBO? = null
        catching {
            val productQB = productDao.queryBuilder()
            productQB.where().eq("FIELD_PRODUCT_INTEGRATION_ID", productIntegrationId)

            val queryBuilder = procedureDao.queryBuilder()
            queryBuilder.where().eq("procedure_id", procedureId)
            // The join keeps only procedures linked to a product with the given integration id, on
            // top of the procedure id filter. queryForFirst gives null when nothing matches.
            queryBuilder.join(productQB)
            result = queryBuilder.queryForFirst()
        }
        return result
    }

    override fun queryByProduct(productDBO: ProductDBO): ProcedureDBO? {
        var result: ProcedureDBO? = null
        catching {
            val productQB = productDao.queryBuilder()
            // Matches on the product's id column, unlike the methods below, which match
            // product_actual_id.
            productQB.where().eq("id", productDBO.id)

            val queryBuilder = procedureDao.queryBuilder()
            queryBuilder.join(productQB)
            result = queryBuilder.queryForFirst()
        }
        return result
    }

    override fun queryByProductId(productId: Int): List<ProcedureDBO> {
        // Stays empty when the query fails
        var procedures: List<ProcedureDBO> = emptyList()
        catching {
            val productQB = productDao.queryBuilder()
            productQB.where().eq("product_actual_id", productId)

            val queryBuilder = procedureDao.queryBuilder()
            queryBuilder.join(productQB)
            procedures = queryBuilder.query()
        }
        return procedures
    }

    override fun getSingleProcedureByProductIdProcedureId(productId: Int, procedureId: Int): Single<DBOResult<ProcedureDBO>> =
            Single.create { emitter ->
                catching({
                    val productQB = productDao.queryBuilder()
                    productQB.where().eq("product_actual_id", productId)

                    val queryBuilder = procedureDao.queryBuilder()
                    queryBuilder.where().eq("procedure_id", procedureId)
                    queryBuilder.join(productQB)

                    // A missing row is reported as Empty through onSuccess, so subscribers can
                    // tell not found apart from a failure, which arrives through onError.
                    val procedureDBO = queryBuilder.queryForFirst()
                    if (procedureDBO != null) {
                        emitter.onSuccess(Success(procedureDBO))
                    } else {
                        emitter.onSuccess(Empty)
                    }
                }, {
                    emitter.onError(it)
                })
            }

    override fun queryByProductIdRx(productId: Int): Single<List<ProcedureDBO>> =
            Single.create { it.onSuccess(queryByProductId(productId)) }

    override fun queryByProductIdProcedureId(productId: Int, procedureId: Int): ProcedureDBO? {
        var result: ProcedureDBO? = null
        catching {
            val productQB = productDao.queryBuilder()
            productQB.where().eq("product_actual_id", productId)

            val queryBuilder = procedureDao.queryBuilder()
            queryBuilder.where().eq("procedure_id", procedureId)
            queryBuilder.join(productQB)
            result = queryBuilder.queryForFirst()
        }
        return result
    }

    override fun queryByProductIdProcedureName(productId: Int, procedureName: String): ProcedureDBO? {
        var result: ProcedureDBO? = null
        catching {
            val productQB = productDao.queryBuilder()
            productQB.where().eq("product_actual_id", productId)

            val queryBuilder = procedureDao.queryBuilder()
            // Same join as queryByProductIdProcedureId but filtered by name. If several procedures
            // share the name, only the first row returned is given.
            queryBuilder.where().eq("procedure_name", procedureName)
            queryBuilder.join(productQB)
            result = queryBuilder.queryForFirst()
        }
        return result
    }

    override fun update(productId: Int, procedureId: Int, field: String, value: Any?): Int {
        // -1 when nothing was updated
        var updated = -1
        // A productId of zero or below skips the update entirely, so for example update(0, 5, "x",
        // null) returns -1.
        if (productId > 0) catching {
            val productQB = productDao.queryBuilder()
            productQB.where().eq("product_actual_id", productId)
            val productDBO = productDao.queryForFirst(productQB.prepare())

            val procedureUB = procedureDao.updateBuilder()
            // The product is found by product_actual_id, but procedures are matched by their
            // product_id column against that product's id.
            procedureUB.where().eq("procedure_id", procedureId).and().eq("product_id", productDBO.id)
            procedureUB.updateColumnValue(field, value)

            // update returns the number of rows changed, which is 0 when no procedure matches.
            updated = procedureUB.update()
        }
        return updated
    }
}
