package com.galvelio.mobile.screen.player

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Emission runs in its own coroutine, so the caller never suspends; an empty list still emits,
 * carrying only the step description.
 */
@Suppress("UnnecessaryVariable")
internal fun ModelPlayerViewModel.emitSpeech(
    list: List<String>,
    stepDescription: String,
) {
    viewModelScope.launch {
        // Each command is trimmed and its runs of whitespace are collapsed into single spaces
        // before it is emitted together with the step description
        _voiceCommandFlow.emit(
            SpeechWithContext(
                list.map { fullCommand ->
                    ModelPlayerViewModel.WHITESPACE_REGEX.split(fullCommand.trim()).joinToString(" ")
                },
                stepDescription
            )
        )
    }
}
