/*
 * UI state naming the product integration id whose look-up failed.
 */
package app.guides.presentation

data class NoConnectionState(val productIntegrationId: String) : UiState()
