/*
 * Serializable description of one model, keyed by its integration id, with its model numbers and
 * two flags.
 */
package app.mystuff

import kotlinx.serialization.Serializable

@Serializable
data class MyStuffModelDescriptionDTO(
    val modelIntegrationId: String = "",
    val modelNumbers: List<String> = emptyList(),
    val registered : Boolean = false,
    val hasReceipts : Boolean = false,
    val addedToMyStuff: String? = "",
    val updated: String? = ""
)
