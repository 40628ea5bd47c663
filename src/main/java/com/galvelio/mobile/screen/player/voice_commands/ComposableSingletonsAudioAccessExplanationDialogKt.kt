/*
 * Renders AudioAccessExplanationDialog inside a Material 3 Scaffold with fixed inputs: a state
 * built from true and MICROPHONE_ACCESS, plus two empty callbacks.
 */
package com.galvelio.mobile.screen.player.voice_commands

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object `ComposableSingletons$AudioAccessExplanationDialogKt` {
    /**
     * The Scaffold supplies paddingValues, and applying them as padding keeps the dialog clear of
     * the space the scaffold reserves.
     */
    internal val `lambda$640047771`: @Composable (PaddingValues) -> Unit = { paddingValues ->
        AudioAccessExplanationDialog(
            Modifier.padding(paddingValues),
            AudioAccessDialogState(true, AudioAccessDialogMode.MICROPHONE_ACCESS),
            {},
            {}
        )
    }

    internal val `lambda$-1128492598`: @Composable () -> Unit = {
        Scaffold(content = `lambda$640047771`)
    }
}
