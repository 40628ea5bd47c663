/*
 * Implements related-product storage over ORMLite. Each method fetches the Dao from the database
 * again, then filters on the parent integration id or product id columns. saveAll replaces a
 * parent's rows inside one transaction. The query methods route failures into onError, into
 * catching, or to a default of 0.
 */
package com.galvelio.database.dao.related_product

import com.galvelio.database.OrmLiteBiltDatabase
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.misc.TransactionManager
import com.j256.ormlite.stmt.DeleteBuilder
import com.j256.ormlite.stmt.Where
import com.j256.ormlite.support.ConnectionSource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.sql.SQLException
import com.galvelio.database.utils.catching

class RelatedProductDaoImpl(database: OrmLiteBiltDatabase) : RelatedProductDao {

  private val database: OrmLiteBiltDatabase = database

  @Throws(SQLException::class)
  private fun getRelatedProductDao(): Dao<RelatedProductDBO, Int> = database.getDao(RelatedProductDBO::class.java)

  /**
   * An empty result is reported through onError with IllegalArgumentException, not as an empty
   * list. Callers must therefore treat that error as "no related products".
   */
  override fun getByParentIntegrationId(parentIntegrationId: String): Single<List<RelatedProductDBO>> {
    return Single.create { record ->
      catching({
                 val relatedProjectsDao = this.getRelatedProductDao()
                 val queryBuilder = relatedProjectsDao.queryBuilder()
                   .where()
                   .eq(RelatedProductDBO.FIELD_PARENT_INTEGRATION_ID, parentIntegrationId)
                 val relatedProjectDBOs: List<RelatedProductDBO> = queryBuilder.query()
                 if (!relatedProjectDBOs.isEmpty()) {
                   record.onSuccess(relatedProjectDBOs)
                 } else {
                   record.onError(IllegalArgumentException(
                     "There are no related projects with parentId:$parentIntegrationId"
                   ))
                 }
               }) { e -> record.onError(e) }
    }
  }

  /**
   * Deleting and inserting in one transaction means a failure part way rolls the parent's old rows
   * back. Completable.create passes an exception thrown here on to onError.
   */
  override fun saveAll(projects: List<RelatedProductDBO>): Completable {
    return Completable.create { e ->
      if (projects.isEmpty()) {
        e.onComplete()
        return@create
      }
      val connectionSource: ConnectionSource = database.connectionSource
      // Replaces the related products of the first item's parent within one transaction
      TransactionManager.callInTransaction(connectionSource) {
        val deleteBuilder: DeleteBuilder<RelatedProductDBO, Int> = getRelatedProductDao().deleteBuilder()
        val where: Where<RelatedProductDBO?, Int?> = deleteBuilder.where()
        // Only the first item's parent is cleared, so every item is expected to share that parent.
        // For example, given items of parents A and B, only A's old rows are removed before both
        // are inserted.
        val first: RelatedProductDBO = projects.first()
        where.eq(RelatedProductDBO.FIELD_PARENT_INTEGRATION_ID, first.parentIntegrationId)
        deleteBuilder.delete()
        projects.forEach { relatedProjectDBO ->
          getRelatedProductDao().createIfNotExists(relatedProjectDBO)
        }
        e.onComplete()
      }
    }
  }

  /**
   * Runs at once on the caller's thread, with no Single or Completable around it.
   */
  override fun deleteByParentIntegrationId(parentIntegrationId: String) {
    catching({
               val deleteBuilder: DeleteBuilder<RelatedProductDBO, Int> = getRelatedProductDao()
                 .deleteBuilder()
               deleteBuilder.where().eq(RelatedProductDBO.FIELD_PARENT_INTEGRATION_ID, parentIntegrationId)
               deleteBuilder.delete()
             })
  }

  /**
   * The first row whose product_id matches supplies the length. When no row matches, queryForFirst
   * gives null, reading zipFileLength then throws, and the catch turns that into 0, just as it
   * does for a query failure.
   */
  override fun getProductZipFileLength(productId: Int): Int {
    return try {
      val relatedProjectDBO = this.getRelatedProductDao()
        .queryBuilder()
        .where()
        .eq(RelatedProductDBO.FIELD_PRODUCT_ID, productId)
        .queryForFirst()
      relatedProjectDBO.zipFileLength
    } catch (e: Throwable) {
      0
    }
  }
}
