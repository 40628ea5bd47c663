/*
 * Immutable inputs for one ToolView; the two flags choose the badge label.
 */
package com.galvelio.mobile.screen.guides

data class ToolViewState(
    val isIncluded: Boolean,
    val isOptional: Boolean,
    val imageUrl: String,
    val bottomBadgeText: String,
    val toolName: String,
    val toolSizes: String,
)
