/*
 * UI state carrying the related products loaded for display.
 */
package app.guides.presentation

import app.downloads.RelatedProductItem

data class HasData(val relatedProductsList: List<RelatedProductItem>) : UiState()
