/*
 * Takes step-duration rows, stores an assembly process id in the caller's shared reference, then
 * loads the product by its id, and both mode branches do the same work.
 */
package account

import com.galvelio.database.dao.step_duration.StepDurationDBO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.utils.DBOResult
import io.reactivex.rxjava3.core.Single
import kotlin.jvm.internal.Ref

class StepDurationProductLoader(
    private val presenter: FinishModalPresenter,
    private val productId: Int,
    private val assemblyProcessIdRef: Ref.ObjectRef<String?>,
    private val mode: Int,
) : (List<StepDurationDBO>) -> Single<DBOResult<ProductDBO>> {
    override fun invoke(result: List<StepDurationDBO>): Single<DBOResult<ProductDBO>> {
        when (mode) {
            0 -> {
                // Each pass overwrites the reference, so it ends with the last row's id, with null
                // mapped to "", and an empty list leaves it unchanged.
                for (stepDuration in result) {
                    assemblyProcessIdRef.element = stepDuration.assemblyProcessId ?: ""
                }

                return presenter.productDao.queryProductByIdSingle(productId)
            }
            else -> {
                for (stepDuration in result) {
                    assemblyProcessIdRef.element = stepDuration.assemblyProcessId ?: ""
                }

                return presenter.productDao.queryProductByIdSingle(productId)
            }
        }
    }
}
