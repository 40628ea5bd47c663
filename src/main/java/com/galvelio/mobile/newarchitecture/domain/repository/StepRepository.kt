/*
 * Declares one Completable operation keyed by a database ProductDBO, with no result value.
 */
package com.galvelio.mobile.newarchitecture.domain.repository

import com.galvelio.database.dao.product.models.ProductDBO
import io.reactivex.rxjava3.core.Completable

interface StepRepository {

    fun deleteByProduct(productDBO: ProductDBO): Completable

}
