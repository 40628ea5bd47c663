/*
 * Wraps one of three DAO calls as a no-argument function object that runs later, when invoked. The
 * constructor used fixes a kind code, and invoke uses that code to pick the DAO method that gets
 * the stored target, number, text and reference.
 */
package app.dao.dispatch

import com.galvelio.database.dao.notification.NotificationsDaoImpl
import com.galvelio.database.dao.procedure.ProcedureDaoImpl
import kotlin.jvm.internal.Ref

class DaoInvocation private constructor(private val kind: Int, val target: Any, val text: String, val number: Int, val block: Ref.ObjectRef<*>) : () -> Any? {

    constructor(target: NotificationsDaoImpl, block: Ref.ObjectRef<*>, number: Int, text: String)
        : this(2, target, text, number, block)

    /**
     * This constructor and the next differ only in the order of the number and text parameters,
     * and that order alone selects the procedure task or the procedure step task.
     */
    constructor(target: ProcedureDaoImpl, number: Int, text: String, block: Ref.ObjectRef<*>)
        : this(0, target, text, number, block)

    constructor(target: ProcedureDaoImpl, text: String, number: Int, block: Ref.ObjectRef<*>)
        : this(1, target, text, number, block)

    // The constructor used decides which DAO call runs.
    override fun invoke(): Any? = when (kind) {
        0 -> ProcedureDaoImpl.runProcedureTask(target as ProcedureDaoImpl, number, text, block)
        1 -> ProcedureDaoImpl.runProcedureStepTask(target as ProcedureDaoImpl, number, text, block)

        else -> NotificationsDaoImpl.updateProductNameAndReturnTask(target as NotificationsDaoImpl, block, number, text)
    }
}
