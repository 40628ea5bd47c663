/*
 * UI state holding a failure's message, which may be null.
 */
package app.guides.presentation

data class ErrorState(val message: String?) : UiState()
