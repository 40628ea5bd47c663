/*
 * Serializable product info: integration id, assembly version (zero if absent) and status flavors.
 */
package app.mystuff

import api.dto.StatusFlavorDTO
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * statusFlavors goes through StatusFlavorListSerializer below, a plain delegate to ListSerializer,
 * so it is encoded as an ordinary list.
 */
@Serializable
data class MyStuffProductInfoDTO(
    val productIntegrationId: String? = "",
    val assemblyVersion: Int = 0,
    @Serializable(with = StatusFlavorListSerializer::class)
    val statusFlavors: List<StatusFlavorDTO>? = emptyList()
)

/** The list of status flavors, read with the serializer StatusFlavorDTO names. */
internal object StatusFlavorListSerializer :
    KSerializer<List<StatusFlavorDTO>> by ListSerializer(StatusFlavorDTO.serializer())
