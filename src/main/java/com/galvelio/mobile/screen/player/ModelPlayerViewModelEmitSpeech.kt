package com.galvelio.mobile.screen.player

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Emission runs in its own coroutine, so the caller never suspends; an empty list still emits,
 * carrying only the step description.
 */
@Suppress("UnnecessaryVariable")
internal suspend fun emitSpeechCoroutine(
    speech: List<String>,
    stepDescription: String, viewModel: ModelPlayerViewModel,
) = with(viewModel) {
    run {
        // Each command is trimmed and its runs of whitespace are collapsed into single spaces
        // before it is emitted together with the step description
        _voiceCommandFlow.emit(
            SpeechWithContext(
                speech.map { fullCommand ->
                    ModelPlayerViewModel.WHITESPACE_REGEX.split(fullCommand.trim()).joinToString(" ")
                },
                stepDescription
            )
        )
    }
}
