package com.galvelio.mobile.newarchitecture.domain.usecases

import com.galvelio.database.dao.product.models.ProductDBO
import h00.b_2

interface RemoveLocalProductUseCase {

    operator fun invoke(productId: Int): b_2

    /**
     * Two overloads exist: one by numeric id, one by an already loaded ProductDBO.
     */
    operator fun invoke(productDBO: ProductDBO): b_2

}
