/*
 * Serializable step of accessories; a missing stepId decodes as -1.
 */
package app.accessory2

import kotlinx.serialization.Serializable

@Serializable
data class AccessoryStep (
    val stepId: Int = -1,
    val accessories: List<MobileAccessory> = emptyList()
)
