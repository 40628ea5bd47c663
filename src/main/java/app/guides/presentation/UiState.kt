/*
 * Sealed root of the related-products screen states, extending the base UI state.
 */
package app.guides.presentation

import app.ui.base.BaseUiState

sealed class UiState : BaseUiState
