/*
 * Packages a DAO, a procedure id, a product id, a result holder and a selector code as a
 * no-argument function, so a query can be handed on and run later. invoke picks one static task by
 * the code and casts dao and abc to the types that task takes. Codes 0 to 4 select the
 * purchase-list, step, step-duration, mark and procedure-list tasks, and any other code runs the
 * single-procedure task. A dao or abc that does not fit the code fails its cast when invoke runs.
 */
package dao

import com.galvelio.database.dao.mark.MarkDaoImpl
import com.galvelio.database.dao.procedure.ProcedureDaoImpl
import com.galvelio.database.dao.purchase_list.PurchaseListDaoImpl
import com.galvelio.database.dao.step.StepDaoImpl
import com.galvelio.database.dao.step_duration.StepDurationDaoImpl
import h00.ProcedureRecord
import kotlin.jvm.internal.Ref

/**
 * Runs one of the DAO query tasks selected by [type]; [abc] holds the result reference
 * (or the procedure record for the default case).
 */
class DaoCallable(
    val dao: Any?,
    val procedureId: Int,
    val abc: Any?,
    val productId: Int,
    val type: Int
) : () -> Any {

    /**
     * Puts abc first and requires a Ref.ObjectRef, so it only suits codes 0 to 4; the default
     * branch casts abc to ProcedureRecord.
     */
    constructor(
        abc: Ref.ObjectRef<*>,
        dao: Any?,
        procedureId: Int,
        productId: Int,
        type: Int
    ) : this(dao, procedureId, abc, productId, type)

    /**
     * Returns whatever the chosen task returns; the casts check only the outer class, not generic
     * arguments such as the list type inside the ref.
     */
    override fun invoke(): Any =
        if (type == 0) {
            PurchaseListDaoImpl.runQueryTask(
                dao as PurchaseListDaoImpl,
                procedureId,
                productId,
                abc as Ref.ObjectRef<MutableList<String?>?>
            )
        } else if (type == 1) {
            StepDaoImpl.runQueryByProductIdProcedureId(
                dao as StepDaoImpl,
                procedureId,
                productId,
                abc as Ref.ObjectRef<*>
            )
        } else if (type == 2) {
            // This task and the mark task take the ref as their first argument rather than their
            // last.
            StepDurationDaoImpl.runGetByProductIdProcedureId(
                abc as Ref.ObjectRef<*>,
                dao as StepDurationDaoImpl,
                procedureId,
                productId
            )
        } else if (type == 3) {
            MarkDaoImpl.queryByProductIdByProcedureIdTask(
                abc as Ref.ObjectRef<*>,
                dao as MarkDaoImpl,
                procedureId,
                productId
            )
        } else if (type == 4) {
            ProcedureDaoImpl.runQueryListTask(
                dao as ProcedureDaoImpl, procedureId, productId,
             abc as Ref.ObjectRef<MutableList<ProcedureRecord>?>)
        } else {
            ProcedureDaoImpl.runQuerySingleTask(
                dao as ProcedureDaoImpl, procedureId, productId,
                abc as ProcedureRecord
            )
        }
}
