/*
 * Single UI state object shown while related products are fetched.
 */
package app.guides.presentation

object Loading : UiState()
