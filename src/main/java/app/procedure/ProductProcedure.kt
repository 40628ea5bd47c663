package app.procedure

import app.model.Identifiable
import app.procedure.model.ProcedureTool
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ProductProcedure(
    override val id: Int = 0,
    override val procedureName: String = "Assembly",
    override val stepsCount: Int = 0,
    override val avgTime: String? = "",
    override val peopleRequired: Int = 1,
    override val tools: List<ProcedureTool> = ArrayList(),
    val settings: ProcedureSettings? = null,
    @Transient val stepProgress: Any? = null
) : Identifiable
