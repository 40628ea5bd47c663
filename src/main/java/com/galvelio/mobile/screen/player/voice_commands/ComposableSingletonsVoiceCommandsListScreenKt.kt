/*
 * Holds composable lambdas for the voice commands list screen: one draws a close icon, and a
 * Scaffold-wrapped one shows VoiceCommandsListScreen with true and an empty callback, padded by
 * the scaffold.
 */
package com.galvelio.mobile.screen.player.voice_commands

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.galvelio.mobile.R
import app.theme.Dimens

internal object `ComposableSingletons$VoiceCommandsListScreenKt` {
    /**
     * Color.Unspecified leaves the drawable's own colors untinted, and the null description marks
     * the icon as decorative for accessibility services.
     */
    internal val `lambda$-451549396`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_orange_close),
            contentDescription = null,
            modifier = Modifier.size(size = Dimens.XLarge),
            tint = Color.Unspecified
        )
    }

    internal val `lambda$-2039982009`: @Composable (PaddingValues) -> Unit = { paddingValues ->
        VoiceCommandsListScreen(Modifier.padding(paddingValues), true) {}
    }

    internal val `lambda$112324150`: @Composable () -> Unit = {
        Scaffold(content = `lambda$-2039982009`)
    }
}
