/*
 * Deletes a product's steps and then its step durations in one Completable. An exception is logged
 * and swallowed, so the Completable always completes.
 */
package com.galvelio.mobile.newarchitecture.data.repository

import app.crashreport.BiltLoggers
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.step.StepDao
import com.galvelio.database.dao.step_duration.StepDurationDao
import com.galvelio.mobile.newarchitecture.domain.repository.StepRepository
import io.reactivex.rxjava3.core.Completable

internal class StepRepositoryImpl(
    private val stepDao: StepDao,
    private val stepDurationDao: StepDurationDao,
) : StepRepository {

    override fun deleteByProduct(productDBO: ProductDBO): Completable =
        Completable.create { emitter ->
            try {
                stepDao.deleteByProduct(productDBO)
                // If the step delete throws, the duration delete is skipped. onComplete still
                // runs, so subscribers never receive an error.
                stepDurationDao.deleteByProductId(productDBO.productId)
            } catch (ex: Exception) {
                BiltLoggers.getBiltLogger().e(ex)
            }
            emitter.onComplete()
        }
}
