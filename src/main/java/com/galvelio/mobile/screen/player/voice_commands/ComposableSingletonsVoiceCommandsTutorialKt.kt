/*
 * Wraps VoiceCommandsTutorial in a Scaffold, passing the scaffold's padding as its modifier along
 * with true and an empty callback.
 */
package com.galvelio.mobile.screen.player.voice_commands

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object `ComposableSingletons$VoiceCommandsTutorialKt` {
    /**
     * Only the padding comes from the caller; the flag and the no-op lambda are fixed.
     */
    internal val `lambda$1796915975`: @Composable (PaddingValues) -> Unit = { paddingValues ->
        VoiceCommandsTutorial(Modifier.padding(paddingValues), true) {}
    }

    internal val `lambda$-171792266`: @Composable () -> Unit = {
        Scaffold(content = `lambda$1796915975`)
    }
}
