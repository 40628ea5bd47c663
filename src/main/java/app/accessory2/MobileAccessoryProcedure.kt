/*
 * Procedure holding a list of steps; a missing procedureId decodes as -1.
 */
package app.accessory2

import kotlinx.serialization.Serializable

@Serializable
data class MobileAccessoryProcedure(
    val procedureId: Int = -1,
    val steps: List<AccessoryStep> = emptyList()
)
