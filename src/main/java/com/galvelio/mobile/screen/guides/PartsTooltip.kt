/*
 * Lays out a fixed-width, centred tooltip column: a start label of up to two lines, a thin
 * divider, a one-line end label, and, when it differs from the start text, an extra label. Colours
 * come from LocalBILTColorScheme and spacing from Dimens. The preview stacks three instances to
 * show two-line start text and the empty-extra case.
 */
package com.galvelio.mobile.screen.guides

import android.content.res.Configuration

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.LocalBILTColorScheme
import app.theme.AppColorPalette

import app.theme.BILTTheme
import app.theme.Dimens

@Composable
fun PartsTooltip(
    modifier: Modifier = Modifier,
    startText: String,
    endText: String,
    extraText: String,
) {
    val bILTColorScheme = LocalBILTColorScheme.current
    val configuration = LocalConfiguration.current
    // Orientation is read once when this composable first enters composition; because remember has
    // no key, later recompositions reuse the stored value.
    val isLandscape = remember { configuration.orientation == Configuration.ORIENTATION_LANDSCAPE }
    // Column width is 220.dp in landscape and 120.dp in portrait. Every label fills this width, so
    // longer text wraps or is ellipsized inside it.
    val maxWidth = remember {
        val padding = if (isLandscape) 220.dp else 120.dp
        padding
    }

    // The extra line is only shown when it differs from the start text.
    val showExtraText = remember(startText, extraText) {
        // This is a plain string comparison. With startText "Installed by\nAcme Assembly Co" and
        // extraText "", the two differ, so an empty third label with its bottom padding is still
        // laid out.
        startText != extraText
    }
    Column(
        modifier = modifier.width(maxWidth),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The start label is centred and allows up to two lines; anything past the second line is
        // cut with an ellipsis. Font size and line height are both 14.sp, so the lines sit
        // tightly.
        BasicText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Dimens.xMedium),
            text = startText,
            style = MaterialTheme.typography.labelLarge.copy(
                color = bILTColorScheme.gray500,
                fontSize = 14.sp,
                lineHeight = 14.sp,
                textAlign = TextAlign.Center,
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            // Shrink-to-fit (TextAutoSize) needs Compose foundation 1.8; the build has 1.7.6: the text keeps its font size.
        )
        // Padding comes before height and background, so the Dimens.xMedium gap below stays
        // transparent and only the Dimens.XSmall-high strip is painted gray166.
        Box(
            modifier = Modifier
                .padding(bottom = Dimens.xMedium)
                .height(Dimens.XSmall)
                .fillMaxWidth()
                .background(bILTColorScheme.gray166)
        )
        // The end label is capped at one line, ellipsized, and drawn in the lighter gray400.
        BasicText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = Dimens.xMedium),
            text = endText,
            style = MaterialTheme.typography.labelLarge.copy(
                color = bILTColorScheme.gray400,
                fontSize = 14.sp,
                lineHeight = 14.sp,
                textAlign = TextAlign.Center,
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            // Shrink-to-fit (TextAutoSize) needs Compose foundation 1.8; the build has 1.7.6: the text keeps its font size.
        )
        if (showExtraText) {
            // The extra label sets no maxLines or overflow, so it wraps to as many lines as it
            // needs. Unlike the two labels above, it is start-aligned.
            BasicText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = Dimens.xMedium),
                text = extraText,
                style = MaterialTheme.typography.labelLarge.copy(
                    color = bILTColorScheme.gray400,
                    fontSize = 14.sp,
                    lineHeight = 14.sp,
                    textAlign = TextAlign.Start,
                ),
                // Shrink-to-fit (TextAutoSize) needs Compose foundation 1.8; the build has 1.7.6: the text keeps its font size.
            )
        }
    }
}

@Preview
@Composable
private fun PartsTooltipPreview() {
    BILTTheme {
        // Places three tooltips in a column on a white background, separated by empty rows of
        // height Dimens.XLarge20 that act as spacers.
        Row(
            modifier = Modifier
                .background(color = AppColorPalette.white),
            horizontalArrangement = Arrangement.Center
        ) {
            Column {
                PartsTooltip(
                    modifier = Modifier,
                    startText = "Install on your\nown",
                    endText = "Installed by:",
                    extraText = "Color OS GMAIL"
                )
                Row(modifier = Modifier.height(Dimens.XLarge20)){}
                PartsTooltip(
                    modifier = Modifier,
                    startText = "Installed by" +
                            "\nAcme Assembly Co",
                    endText = "Installed by:",
                    extraText = ""
                )
                Row(modifier = Modifier.height(Dimens.XLarge20)){}
                PartsTooltip(
                    modifier = Modifier,
                    startText = "Installed by" +
                            "\nSample Home Services",
                    endText = "Installed by:",
                    extraText = ""
                )


            }
        }
    }
}
