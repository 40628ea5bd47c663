/*
 * Shows a tooltip column with a centered title and, when the fact text is not blank, a thin
 * divider and a scrollable list with one centered line for each newline-separated entry.
 * ToolsTooltip splits the fact string and hands each line to ToolSizeItem inside a LazyColumn. One
 * LazyListState drives both the list and the verticalScrollbar modifier, which reads that state at
 * draw time to place a thumb over the list.
 */
package com.galvelio.mobile.screen.guides

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalBILTColorScheme
import app.theme.BILTTheme
import app.theme.Dimens

@Composable
fun ToolsTooltip(
    modifier: Modifier = Modifier,
    name: String,
    fact: String
) {
    val colors = LocalBILTColorScheme.current
    val configuration = LocalConfiguration.current
    // This remember has no key, so orientation is read once, when the call first enters
    // composition.
    val isLandscape = remember {
        configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }
    val maxHeight = remember {
        if (isLandscape) 220.dp else 175.dp
    }
    // A whitespace-only fact also counts as blank, so only the title is shown.
    val isBulleted = remember(fact) {
        fact.isNotBlank()
    }
    // Splits on "\n", so "Small\nMedium\nLarge" gives three entries, and a trailing newline adds
    // an empty last entry.
    val factList = remember(fact) {
        fact.split("\n")
    }
    val listState = rememberLazyListState()
    // The column width comes from maxHeight: 220dp in landscape and 175dp otherwise.
    Column(
        modifier = modifier.width(maxHeight),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {

        BasicText(
            text = name,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Dimens.xMedium),
            style = MaterialTheme.typography.labelLarge.copy(
                color = colors.gray500,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                lineHeight = 14.sp,
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        if (isBulleted) {
            // Padding comes before the height and background, so only the 1.5dp strip is colored
            // and the gap below it stays clear.
            Box(
                modifier = Modifier
                    .padding(bottom = Dimens.xMedium)
                    .height(1.5f.dp)
                    .fillMaxWidth()
                    .background(color = colors.gray166)
            )
            // The list height is capped at 175dp whatever the orientation. The scrollbar is drawn
            // over this same box, using the state passed to the list.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 175.dp)
                    .verticalScrollbar(
                        listState,
                        thumbColor = colors.gray300
                    ),
                state = listState
            ) {
                // Each distinct text becomes its own content type. Repeated texts share one type.
                // Items have no keys, so they are tracked by position.
                items(
                    factList,
                    contentType = { it }
                ) { sizeItem ->
                    ToolSizeItem(
                        text = sizeItem
                    )
                }
            }
        }

    }
}

@Composable
private fun ToolSizeItem(
    modifier: Modifier = Modifier,
    text: String
) {
    val colors = LocalBILTColorScheme.current
    // Each entry stays on one line and ends with an ellipsis if it runs too long.
    val typography = MaterialTheme.typography.labelMedium.copy(
        color = colors.gray400,
        fontSize = 16.sp,
        lineHeight = 29.sp,
        textAlign = TextAlign.Center,
    )
    BasicText(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                bottom = Dimens.xMedium,
            ),
        text = text,
        style = typography,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )

}


/**
 * Draws a fixed-height thumb along the right edge of the content. It draws nothing when the list
 * is empty or the estimated content fits in the viewport.
 */
@Composable
private fun Modifier.verticalScrollbar(
    state: LazyListState,
    thumbColor: Color,
    width: Dp = Dimens.small,
    thumbHeight: Dp = Dimens.XXXLarge

): Modifier {
    return drawWithContent {
        // The content is drawn first so the thumb paints over it.
        drawContent()
        val firstVisibleItemIndex = state.firstVisibleItemIndex
        val firstVisibleItemScrollOffset = state.firstVisibleItemScrollOffset
        val totalItemsCount = state.layoutInfo.totalItemsCount
        val visibleItemsInfo = state.layoutInfo.visibleItemsInfo

        if (totalItemsCount > 0 && visibleItemsInfo.isNotEmpty()) {
            val viewportHeight = size.height
            // The total content height is estimated from the average size of the visible items.
            val averageItemSize = visibleItemsInfo.sumOf { it.size }.toFloat() / visibleItemsInfo.size
            val totalContentHeight = totalItemsCount * averageItemSize

            if (totalContentHeight > viewportHeight) {
                val thumbHeightPx = thumbHeight.toPx()
                // Scroll progress is the estimated scrolled distance divided by the scrollable
                // range, clamped to 0..1 and scaled into the track. Example: average 40px and 10
                // items give 400px, with a 200px viewport and a 60px thumb. Index 2 with offset 10
                // gives (80+10)/200 = 0.45, and 0.45 × 140 = 63px.
                val thumbOffsetY =
                    ((firstVisibleItemIndex * averageItemSize + firstVisibleItemScrollOffset) /
                            (totalContentHeight - viewportHeight)).coerceIn(0f, 1f) *
                            (viewportHeight - thumbHeightPx)
                // A radius of half the width gives the thumb fully rounded ends.
                val cornerRadius = width.toPx() / 2

                drawRoundRect(
                    color = thumbColor,
                    topLeft = Offset(size.width - width.toPx(), thumbOffsetY),
                    size = Size(width.toPx(), thumbHeightPx),
                    cornerRadius = CornerRadius(cornerRadius, cornerRadius)
                )
            }
        }
    }
}

@Preview
@Composable
private fun ToolsTooltipPreview() {
    BILTTheme {
        // Three entries make the divider and list appear in the preview.
        ToolsTooltip(
            name = "Tools",
            fact = "Small\nMedium\nLarge"
        )
    }
}
