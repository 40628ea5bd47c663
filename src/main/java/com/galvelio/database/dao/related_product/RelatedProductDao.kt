/*
 * Declares related-product storage keyed by parent integration id. The reads and saves are
 * reactive, while the delete and the zip-length lookup return directly on the caller's thread.
 */
package com.galvelio.database.dao.related_product

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface RelatedProductDao {

  fun getByParentIntegrationId(parentIntegrationId: String): Single<List<RelatedProductDBO>>

  fun saveAll(projects: List<RelatedProductDBO>): Completable

  fun deleteByParentIntegrationId(parentIntegrationId: String)

  fun getProductZipFileLength(productId: Int): Int
}
