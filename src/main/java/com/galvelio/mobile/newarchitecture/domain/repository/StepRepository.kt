package com.galvelio.mobile.newarchitecture.domain.repository

import com.galvelio.database.dao.product.models.ProductDBO
import h00.b_2

/**
 * Takes the whole ProductDBO rather than an id, so the caller must hold the loaded row.
 */
interface StepRepository {

    fun deleteByProduct(productDBO: ProductDBO): b_2

}
