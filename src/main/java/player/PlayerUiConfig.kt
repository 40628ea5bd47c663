/*
 * Carries one model integration id, compared and copied by value.
 */
package player

data class PlayerUiConfig(
    val modelIntegrationId: String
)
