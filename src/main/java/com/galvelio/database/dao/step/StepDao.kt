package com.galvelio.database.dao.step

import com.galvelio.database.dao.product.models.ProductDBO

/**
 * Persistence operations for steps, keyed by product for deletion and by product and procedure for
 * lookup.
 */
interface StepDao {
    fun create(stepDBO: StepDBO): StepDBO
    fun deleteByProduct(productDBO: ProductDBO)
    fun queryByProductIdProcedureId(productId: Int, procedureId: Int): List<StepDBO>
}
