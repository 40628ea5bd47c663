/*
 * Bundles accessories with procedures; accessories must be present when decoding, and the
 * transient isFromCache always decodes as false.
 */
package app.accessory2

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class IxveNo(
    val accessories: List<MobileAccessory>,
    val procedures : List<MobileAccessoryProcedure> = emptyList(),
    @Transient
    val isFromCache: Boolean = false
)
