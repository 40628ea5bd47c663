/*
 * Lookup and deletion of step durations by product id; the lookup is delivered once as an RxJava
 * Single list.
 */
package com.galvelio.database.dao.step_duration

import io.reactivex.rxjava3.core.Single

interface StepDurationDao {
    fun deleteByProductId(productId: Int)
    fun getByProductIdProcedureIdRx(
        productId: Int,
        procedureId: Int
    ): Single<List<StepDurationDBO>>
}
