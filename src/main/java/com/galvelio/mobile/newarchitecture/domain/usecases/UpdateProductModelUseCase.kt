/*
 * Declares an Rx call taking an Int product id and a nullable model number, returning a
 * Completable.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases

import io.reactivex.rxjava3.core.Completable

interface UpdateProductModelUseCase {

    operator fun invoke(
        productId: Int,
        modelNumber: String?
    ): Completable

}
