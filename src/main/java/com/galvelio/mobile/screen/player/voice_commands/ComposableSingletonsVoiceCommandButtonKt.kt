/*
 * Shows VoiceCommandButton right-aligned at the top of a full-width Row inside a Scaffold, driven
 * by two remembered values that each click changes. The outer lambda hands the inner one to
 * Scaffold as content, and the inner lambda turns the scaffold's padding into the button's
 * modifier.
 */
package com.galvelio.mobile.screen.player.voice_commands

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.galvelio.mobile.R

internal object `ComposableSingletons$VoiceCommandButtonKt` {
    /**
     * remember keeps hintedCount and isDrawableEnabled across recompositions, and writing either
     * recomposes this lambda with a new VoiceCommandButtonState, where the flag fills both the
     * second and sixth arguments.
     */
    internal val `lambda$-2090314477`: @Composable (PaddingValues) -> Unit = { paddingValues ->
        var hintedCount by remember { mutableIntStateOf(1) }
        var isDrawableEnabled by remember { mutableStateOf(false) }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
            content = {
                VoiceCommandButton(
                    Modifier.padding(paddingValues = paddingValues),
                    VoiceCommandButtonState(
                        true,
                        isDrawableEnabled,
                        hintedCount,
                        stringResource(id = R.string.voice_assist_hint_next),
                        false,
                        isDrawableEnabled
                    ),
                    {
                        // Each click adds one to the count and flips the flag: from 1 and false,
                        // the first click gives 2 and true, the second gives 3 and false.
                        hintedCount = hintedCount + 1
                        isDrawableEnabled = !isDrawableEnabled
                    }
                )
            }
        )
    }

    internal val `lambda$227064258`: @Composable () -> Unit = {
        Scaffold(content = `lambda$-2090314477`)
    }
}
