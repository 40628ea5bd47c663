package com.galvelio.database.dao.related_product

import rx.Completable
import rx.Single

interface RelatedProductDao {

  /**
   * Emits an error, not an empty list, when no row has this parent.
   */
  fun getByParentIntegrationId(parentIntegrationId: String): Single<List<RelatedProductDBO>>

  fun saveAll(projects: List<RelatedProductDBO>): Completable

  fun deleteByParentIntegrationId(parentIntegrationId: String)

  fun getProductZipFileLength(productId: Int): Int
}
