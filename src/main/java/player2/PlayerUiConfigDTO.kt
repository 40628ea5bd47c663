/*
 * Serializable holder of model name strings, empty by default.
 */
package player2

import kotlinx.serialization.Serializable

@Serializable
data class PlayerUiConfigDTO(
  val models: List<String> = emptyList(),
)
