/*
 * Reads and writes procedure rows through OrmLite, where each procedure belongs to a product. The
 * product-based lookups build a product query filtered by product id, join it into a procedure
 * query, and take either the first match or the whole list. Each body runs inside runCatching with
 * an empty second lambda, except the Rx single lookup, which passes the error to its emitter. The
 * synchronous methods declare their default result (null, an empty list or -1) before the call,
 * and return it unchanged unless the query assigns a new value. The Rx methods wrap queries in
 * Single.create, so the work runs only on subscription.
 */
package com.galvelio.database.procedure

import io.reactivex.Single
import com.galvelio.database.utils.biltLogger
import com.galvelio.database.OrmLiteBiltDatabase
import com.galvelio.database.product.ProductDBO
import com.galvelio.database.utils.DBOResponse
import com.galvelio.database.utils.Empty
import com.galvelio.database.utils.Success
import com.galvelio.database.utils.runCatching

internal class ProcedureDaoImpl private constructor(private val database: OrmLiteBiltDatabase) : ProcedureDao {

  companion object {
    /**
     * Holds the first instance created; later getInstance calls return it and ignore their
     * database argument.
     */
    private var instance: ProcedureDaoImpl? = null

    internal fun getInstance(database: OrmLiteBiltDatabase): ProcedureDaoImpl {
      if (instance == null) {
        instance = ProcedureDaoImpl(database)
      }
      return instance!!
    }
  }

  override fun create(procedureDBO: ProcedureDBO): ProcedureDBO? {
    var result: ProcedureDBO? = null
    runCatching({
      // OrmLite's createIfNotExists returns the row already stored under the same id, or the newly
      // created row.
      result = database.procedureDao.createIfNotExists(procedureDBO)
    }, {})

    return result
  }

  override fun delete(procedureDBO: ProcedureDBO) {
    runCatching({
      database.procedureDao.delete(procedureDBO)
    }, {})
  }

  override fun deleteByProduct(productDBO: ProductDBO) {
    runCatching({
      val deleteBuilder = database.procedureDao.deleteBuilder()
      // Passing the product object matches procedures whose foreign product column refers to that
      // product.
      deleteBuilder.where().eq("product_id", productDBO)
      deleteBuilder.delete()
    }, {})
  }

  /**
   * Emits Success or Empty instead of a nullable value, because a Single cannot emit null.
   */
  override fun getSingleProcedureByProductIdProcedureId(productId: Int, procedureId: Int): Single<DBOResponse<ProcedureDBO>> {
    return Single.create<DBOResponse<ProcedureDBO>> { emitter ->
      runCatching({
        val productQuery = database.productDao.queryBuilder()
        productQuery.where().eq("product_actual_id", productId)

        val procedureQuery = database.procedureDao.queryBuilder()
        procedureQuery.where().eq("procedure_id", procedureId)
        // The join keeps only procedures whose product also passes the product_actual_id filter,
        // so both ids must match.
        procedureQuery.join(productQuery)

        val result = procedureQuery.queryForFirst()
        if (result != null) {
          emitter.onSuccess(Success(result))
        } else {
          emitter.onSuccess(Empty)
        }
      }, {
        emitter.onError(it)
      })
    }
  }

  override fun queryByProduct(productDBO: ProductDBO): ProcedureDBO? {
    var result: ProcedureDBO? = null
    runCatching({
      val productQuery = database.productDao.queryBuilder()
      // Filters on the product's own id column, unlike the other lookups, which use
      // product_actual_id.
      productQuery.where().eq("id", productDBO.id)

      val procedureQuery = database.procedureDao.queryBuilder()
      procedureQuery.join(productQuery)

      result = procedureQuery.queryForFirst()
    }, {})

    return result
  }

  override fun queryByProductId(productId: Int): List<ProcedureDBO> {
    var result: List<ProcedureDBO> = emptyList()
    runCatching({
      val productQuery = database.productDao.queryBuilder()
      productQuery.where().eq("product_actual_id", productId)

      val procedureQuery = database.procedureDao.queryBuilder()
      procedureQuery.join(productQuery)

      result = procedureQuery.query()
    }, {})

    return result
  }

  override fun queryByProductIdProcedureId(productId: Int, procedureId: Int): ProcedureDBO? {
    var result: ProcedureDBO? = null
    runCatching({
      val productQuery = database.productDao.queryBuilder()
      productQuery.where().eq("product_actual_id", productId)

      val procedureQuery = database.procedureDao.queryBuilder()
      procedureQuery.where().eq("procedure_id", procedureId)
      procedureQuery.join(productQuery)

      result = procedureQuery.queryForFirst()
    }, {})

    return result
  }

  override fun queryByProductIdProcedureName(productId: Int, procedureName: String): ProcedureDBO? {
    var result: ProcedureDBO? = null
    runCatching({
      val productQuery = database.productDao.queryBuilder()
      productQuery.where().eq("product_actual_id", productId)

      val procedureQuery = database.procedureDao.queryBuilder()
      procedureQuery.where().eq("procedure_name", procedureName)
      procedureQuery.join(productQuery)

      result = procedureQuery.queryForFirst()
    }, {})

    return result
  }

  /**
   * Failures inside queryByProductId already yield an empty list, so this Single emits that list
   * and does not call onError for them.
   */
  override fun queryByProductIdRx(productId: Int): Single<List<ProcedureDBO>> {
    return Single.create { emitter ->
      emitter.onSuccess(queryByProductId(productId))
    }
  }

  /**
   * Returns the updated row count, or -1 when productId is not positive or when the body does not
   * complete; for example, productId 0 returns -1 without querying.
   */
  override fun update(productId: Int, procedureId: Int, field: String, value: Any): Int {
    biltLogger().d("Update procedure: productId: $productId procedureId: $procedureId field: $field value: $value")
    var result = -1
    if (productId > 0) {
      runCatching({
        // Resolve the product row first, then update the procedure matching both ids
        val productQuery = database.productDao.queryBuilder()
        productQuery.where().eq("product_actual_id", productId)
        val preparedQuery = productQuery.prepare()
        // The product's own id is needed because procedures reference products by that id, not by
        // product_actual_id.
        val product  = database.productDao.queryForFirst(preparedQuery)

        val updateBuilder = database.procedureDao.updateBuilder()
        updateBuilder.where().eq("procedure_id", procedureId).and().eq("product_id", product.id)
        // field is used as a procedure column name, and value is written to every row matching
        // both conditions.
        updateBuilder.updateColumnValue(field, value)
        result = updateBuilder.update()
      }, {})
    }
    return result
  }
}
