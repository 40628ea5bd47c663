/*
 * Describes a product procedure for kotlinx.serialization, mapping snake_case JSON names onto the
 * Identifiable properties. Because every property has a default, a JSON object missing any field
 * still decodes.
 */
package app.procedure

import app.model.Identifiable
import app.procedure.model.ProcedureTool
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ProductProcedure(
    @SerialName("procedure_id") override val id: Int = 0,
    @SerialName("procedure_name") override val procedureName: String = "Assembly",
    @SerialName("steps_count") override val stepsCount: Int = 0,
    @SerialName("avg_time") override val avgTime: String? = "",
    @SerialName("people_required") override val peopleRequired: Int = 1,
    override val tools: List<ProcedureTool> = ArrayList(),
    val settings: ProcedureSettings? = null,
    @Transient val stepProgress: Any? = null
) : Identifiable
