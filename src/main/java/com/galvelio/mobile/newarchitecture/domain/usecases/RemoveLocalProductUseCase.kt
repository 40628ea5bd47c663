/*
 * Overloads invoke to accept either an Int product id or an already loaded ProductDBO, each
 * returning a Completable with no value.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases

import com.galvelio.database.dao.product.models.ProductDBO
import io.reactivex.rxjava3.core.Completable

interface RemoveLocalProductUseCase {

    operator fun invoke(productId: Int): Completable

    operator fun invoke(productDBO: ProductDBO): Completable

}
