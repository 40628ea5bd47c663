/*
 * Maps a product lookup result to the procedure query for the same product and procedure ids. The
 * Ref holders are shared with the caller, so the writes made here are visible to it. On Success it
 * stores the manufacturer name, model number and English product name. On any other result the
 * holders are left unchanged, but the procedure query still runs.
 */
package account

import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.utils.DBOResult
import com.galvelio.database.utils.Success
import com.galvelio.database.dao.procedure.ProcedureDBO
import io.reactivex.rxjava3.core.Single
import kotlin.jvm.internal.Ref

class ProductResultMapper(
    private val manufacturerName: Ref.ObjectRef<String?>,
    private val modelNumber: Ref.ObjectRef<String?>,
    private val repository: FinishModalPresenter,
    private val productId: Int,
    private val productName: Ref.ObjectRef<String?>,
    private val procedureId: Int
) : Function1<DBOResult<ProductDBO>, Single<DBOResult<ProcedureDBO>>> {

    override fun invoke(result: DBOResult<ProductDBO>): Single<DBOResult<ProcedureDBO>> {
        if (result is Success) {
            // A missing manufacturer or manufacture name is stored as an empty string.
            manufacturerName.element =
                (result.value as ProductDBO?)!!.manufacturer?.manufactureName ?: ""
            modelNumber.element =
                repository.productModelDao.getModelNumberByProductId(productId)
            productName.element = (result.value as ProductDBO?)!!.productNameEng
        }
        return repository.procedureDao.getSingleProcedureByProductIdProcedureId(
            productId,
            procedureId
        )

    }

}
