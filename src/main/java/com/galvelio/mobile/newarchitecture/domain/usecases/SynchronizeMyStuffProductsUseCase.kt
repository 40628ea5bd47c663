/*
 * Takes the local Products and the remote model descriptions together in one call, reporting only
 * completion or error through a Completable.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases

import app.mystuff.MyStuffModelDescriptionDTO
import app.product.Product
import io.reactivex.rxjava3.core.Completable

interface SynchronizeMyStuffProductsUseCase {

    operator fun invoke(
        localProducts: List<Product>,
        remoteProducts: List<MyStuffModelDescriptionDTO>
    ): Completable

}
