/*
 * Serializable list of model descriptions; a missing key decodes to an empty list.
 */
package app.mystuff

import kotlinx.serialization.Serializable

@Serializable
data class MyStuffAllModelsDTO(
    val myStuffModels: List<MyStuffModelDescriptionDTO> = emptyList()
)
