/*
 * Renders a product's tools pane: an uppercased title and the subtitle, or an empty-state label
 * when there are no tools, then up to four tool views. Each tool sits in its own persistent
 * tooltip box. Tapping a tool runs onItemClick and then opens that tool's tooltip with its name
 * and sizes. Dismissing the tooltip calls onInfoClick.
 */
package com.galvelio.mobile.screen.guides

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.galvelio.mobile.R
import kotlinx.coroutines.launch
import app.theme.BILTTheme
import java.util.Locale

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToolsPane(
    modifier: Modifier = Modifier,
    subtitle: String,
    state: ToolsPaneState,
    onBackClick: () -> Unit,
    onItemClick: () -> Unit,
    onInfoClick: () -> Unit,
) {
    // Locale.ROOT makes the uppercasing the same in every device locale, so a Turkish locale, for
    // example, does not produce a dotted capital I.
    val title = stringResource(R.string.screen_product_info_tools_title).uppercase(Locale.ROOT)
    val noItemsLabel = stringResource(R.string.screen_product_info_tools_no_tools_label).uppercase(Locale.ROOT)

    ProductThingsView(
        modifier = modifier,
        state = remember(state, subtitle) {
            // The subtitle and the empty label never show together: zero tools shows only the
            // empty label, one or more shows only the subtitle.
            ProductThingsState(
                startText = title,
                endText = subtitle,
                showEndText = state.tools.isNotEmpty(),
                emptyStateText = noItemsLabel,
                showEmptyState = state.tools.isEmpty(),
            )
        },
        onClick = onBackClick,
    ) {
        // Only the first four tools are shown.
        for (toolState in state.tools.take(4)) {
            // Persistent, so the tooltip stays open after a tap until it is dismissed; each
            // displayed tool gets its own state.
            val tooltipState = rememberTooltipState(isPersistent = true)
            val scope = rememberCoroutineScope()

            BiltTooltipBox(
                tooltipState = tooltipState,
                onTooltipDismiss = onInfoClick,
                tooltipContent = {
                    ToolsTooltip(
                        name = toolState.toolName,
                        fact = toolState.toolSizes
                    )
                },
            ) {
                // show() suspends, so both calls run in a launched coroutine, with onItemClick
                // first and the tooltip after it.
                val onClick: () -> Unit = remember(scope, onItemClick, tooltipState) {
                    {
                        scope.launch {
                            onItemClick()
                            tooltipState.show()
                        }
                    }
                }
                ToolView(
                    state = toolState,
                    onClick = onClick
                )
            }
        }
    }
}

@Composable
@BILTPreview
private fun ToolsPanePreview() = BILTTheme {
    // Two tools with blank sizes, so the subtitle shows instead of the empty label.
    ToolsPane(
        subtitle = "CAMPFIRE BLOCKER",
        state = ToolsPaneState(
            tools = listOf(
                ToolViewState(false, false, "", "", toolName = "RUBBER MALLET", toolSizes = ""),
                ToolViewState(true, false, "", "", toolName = "BUILD ME SQUARE", toolSizes = ""),
            ),
        ),
        onBackClick = {},
        onItemClick = {},
        onInfoClick = {},
    )
}
