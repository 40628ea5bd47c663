/*
 * Turns a target object and two integers into subscription callbacks. The c0_2 overload uses kind
 * to hand the values to a DAO emit function. The c_2 overload treats target as a
 * ProductDownloadWorker and reports a model update to analytics only when the product exists and
 * is not in DRAFT or TEST status, then completes.
 */
package app.sync

import com.galvelio.database.dao.procedure.ProcedureDaoImpl
import com.galvelio.database.dao.step_duration.StepDurationDaoImpl
import com.galvelio.mobile.service.download.ProductDownloadWorker
import h00.c0_2
import h00.c_2
import h00.e0_2
import h00.e_2

internal class ProductModelUpdateSubscriber(
    private val target: Any,
    private val firstValue: Int,
    private val secondValue: Int,
    private val kind: Int
) : e0_2, e_2 {

    override fun subscribe(observer: c0_2) {
        // kind 0 targets the step duration DAO, every other kind the procedure DAO
        when (kind) {
            0 -> StepDurationDaoImpl.emitStepDuration(
                target as StepDurationDaoImpl,
                firstValue,
                secondValue,
                observer
            )

            else -> ProcedureDaoImpl.emitProcedure(
                target as ProcedureDaoImpl,
                firstValue,
                secondValue,
                observer
            )
        }
    }

    override fun subscribe(s: c_2) {
        // target must be a ProductDownloadWorker on this path, or the cast throws
        // ClassCastException.
        val worker = target as ProductDownloadWorker
        val productId = firstValue
        val productRepository = worker.productDao.queryProductById(productId)
        if (productRepository != null &&
            productRepository.status != "DRAFT" &&
            productRepository.status != "TEST"
        ) {
            worker.analyticsManager.modelUpdated(
                productId,
                productRepository.currentAssemblyVersion,
                secondValue,
                worker.updateSource ?: ""
            )
        }
        // Completion is signalled whether or not the analytics event was sent, including when the
        // product is not found.
        s.onComplete()
    }
}
