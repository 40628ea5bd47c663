/*
 * Renders a titled section: a header row with an uppercased start label and an optional clickable
 * end label, then either an empty-state message or the caller's row content. All text and
 * visibility come from ProductThingsState, and onClick fires only from the end label.
 */
package com.galvelio.mobile.screen.guides

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.screen.clickableSingle
import app.theme.LocalBILTColorScheme
import app.theme.Dimens

@Composable
fun ProductThingsView(
    modifier: Modifier = Modifier,
    state: ProductThingsState,
    onClick: () -> Unit = {},
    content: @Composable RowScope.() -> Unit
) {
    val colors = LocalBILTColorScheme.current
    // Keyed on state.startText, so the uppercase copy is recomputed when the text changes and
    // otherwise restored from saved state; for example, "Saved guides" becomes "SAVED GUIDES".
    val startText = rememberSaveable(state.startText) { state.startText.uppercase() }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = Dimens.xLarge)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = startText,
                style = MaterialTheme.typography.bodySmall.copy(color = colors.gray500, fontSize = 12.sp, letterSpacing = 0.1.em),
            )
            // SpaceBetween pushes this label to the far end; when it is hidden, the start label
            // stands alone and onClick has nothing to fire from.
            if (state.showEndText) {
                Text(
                    text = state.endText,
                    style = MaterialTheme.typography
                        .bodyMedium
                        .copy(color = colors.biltOrange),
                    modifier = Modifier.clickableSingle(onClick = onClick)
                )
            }
        }
        // The empty flag wins: when it is true, content is not composed even if the caller
        // supplies items.
        if (state.showEmptyState) {
            EmptyProductThingsView(modifier = Modifier.fillMaxSize(), text = state.emptyStateText)
        } else {
            Row(
                modifier = Modifier.padding(top = Dimens.medium),
                content = content
            )
        }
    }
}

@Composable
fun EmptyProductThingsView(modifier: Modifier = Modifier, text: String) {
    val colors = LocalBILTColorScheme.current
    Text(
        text = text,
        modifier = modifier.padding(top = Dimens.xLarge),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall.copy(
            color = colors.gray200,
            fontSize = 12.sp,
            letterSpacing = 0.1.em
        )
    )
}
