/*
 * Holds the start and end texts, an empty-state message, and flags for showing the end text and
 * the empty state.
 */
package com.galvelio.mobile.screen.guides

data class ProductThingsState(
    val startText: String,
    val endText: String,
    val showEndText: Boolean,
    val emptyStateText: String,
    val showEmptyState: Boolean,
)
