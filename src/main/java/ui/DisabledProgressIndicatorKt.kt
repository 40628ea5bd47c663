/*
 * Shows a centered spinner over a full-size, half-transparent theme background, and blocks taps so
 * the content underneath cannot be used while it is visible.
 */
package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.LocalBILTColorScheme

@Composable
fun DisabledProgressIndicator(modifier: Modifier = Modifier) {
    // The clickable modifier with an empty handler takes in taps on the overlay, and a null
    // indication means they produce no ripple.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { /* Just tapping */ }
            .background(color = LocalBILTColorScheme.current.portalBackground.copy(alpha = 0.5f)),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}
