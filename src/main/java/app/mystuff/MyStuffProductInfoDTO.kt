package app.mystuff

import api.dto.StatusFlavorDTO
import kotlinx.serialization.Serializable

/**
 * An absent statusFlavors is an empty list; an explicit null stays null.
 */
@Serializable
data class MyStuffProductInfoDTO(
    val productIntegrationId: String? = "",
    val assemblyVersion: Int = 0,
    val statusFlavors: List<StatusFlavorDTO>? = emptyList()
)
