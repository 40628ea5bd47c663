/*
 * Holds the tool list that ToolsPane renders; only its first four appear.
 */
package com.galvelio.mobile.screen.guides

data class ToolsPaneState(
    val tools: List<ToolViewState>,
)
