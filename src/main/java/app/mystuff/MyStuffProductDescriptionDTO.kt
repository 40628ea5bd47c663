/*
 * Serializable description of one product: integration ids, model numbers and two flags.
 */
package app.mystuff

import kotlinx.serialization.Serializable

/**
 * An absent addedToMyStuff or updated decodes as an empty string, while an explicit null stays
 * null.
 */
@Serializable
data class MyStuffProductDescriptionDTO(
    val productIntegrationId: String = "",
    val productVersionIntegrationId: String = "",
    val modelIntegrationId: String = "",
    val modelNumbers: List<String> = emptyList(),
    val registered: Boolean = false,
    val hasReceipts: Boolean = false,
    val addedToMyStuff: String? = "",
    val updated: String? = ""
)
