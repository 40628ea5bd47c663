package tools

import com.galvelio.database.dao.tool.ToolDaoImpl
import kotlin.jvm.internal.Ref

/**
 * Defers one of two ToolDaoImpl queries until invoked, and returns its result untyped as Any?.
 */
class ToolDaoThunk(
    private val kind: Int,
    private val dao: ToolDaoImpl,
    private val toolId: Int,
    private val categoryId: Int,
    private val owner: Ref.ObjectRef<*>,
) : Function0<Any?> {
    // kind 0 runs the product/procedure query, any other value the procedure query
    override fun invoke(): Any? = when (kind) {
        0 -> ToolDaoImpl.runQueryByProductIdProcedureId(dao, toolId, categoryId, owner)
        else -> ToolDaoImpl.runQueryByProcedure(dao, toolId, categoryId, owner)
    }
}
